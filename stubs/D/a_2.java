package D;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's DirectExecutor under its R8 name: runs each command at once on the calling thread; a is the instance. */
public final class a_2 implements Executor {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
