// Stand-in for the AIDL helper base class of Google's Play Install Referrer library, which
// app/referrer/service/GetInstallReferrerService.java extends; written for this project.
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
