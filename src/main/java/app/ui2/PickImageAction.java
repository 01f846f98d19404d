package app.ui2;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickImageAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public PickImageAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                this.launcher.launch(request);
                return Unit.INSTANCE;
            default:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
