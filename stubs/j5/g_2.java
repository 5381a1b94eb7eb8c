// Stand-in for the cast remote service interface (play-services-cast is not served).
package j5;

import android.os.IInterface;

public interface g_2 extends IInterface {
    void b1();
}
