package app.ui2;

import K1.Function0;
import y1.Unit;

public final class PickImageAction implements Function0 {
    public final int kind;
    public final d.i_2 launcher;

    public PickImageAction(d.i_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                f.k_2 request = a.a_2.e();
                this.launcher.M(request);
                return Unit.INSTANCE;
            default:
                this.launcher.M("image/*");
                return Unit.INSTANCE;
        }
    }
}
