// Stand-in for play-services' BaseGmsClient (play-services-base is not served): a client bound to a remote service.
package p5;

import android.os.IInterface;

public abstract class a_2 implements m5.a_2.e_2 {
    public abstract IInterface w();
}
