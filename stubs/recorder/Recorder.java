// Shared recorder of the stand-ins in stubs/: each stand-in member that returns nothing reports its call here.
package recorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Recorder {
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + Arrays.deepToString(args);
        }
    }

    public static final List<Call> calls = new ArrayList<>();

    public static synchronized void record(String name, Object... args) {
        calls.add(new Call(name, args));
    }

    public static synchronized List<Call> named(String name) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.name.equals(name)) found.add(call);
        }
        return found;
    }

    public static synchronized void clear() {
        calls.clear();
    }
}
