package debug;

import java.util.concurrent.Callable;

/**
 * A named action of the debug panel of a screen (BaseActivity.addDebugFunction); call() runs it
 * and returns the text to show.
 */
public abstract class DebugFunction implements Callable<Object> {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    @Override
    public abstract Object call() throws Exception;
}
