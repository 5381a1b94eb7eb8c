// Stand-in for the cast client (play-services-cast is not served): holds the bound cast service.
package j5;

import android.os.IInterface;

public class j0_2 extends p5.a_2 {
    private final g_2 service;

    public j0_2(g_2 service) {
        this.service = service;
    }

    @Override
    public IInterface w() {
        return service;
    }
}
