/* The listeners told of pack state updates, and the handler their updates are delivered on. */
package app.oblanex.extraction;

import android.os.Handler;

import com.google.android.play.core.assetpacks.bs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ListenerRegistry {
    public final Handler handler;
    public final List<Consumer<bs>> listeners = new CopyOnWriteArrayList<>();

    public ListenerRegistry(Handler handler) {
        this.handler = handler;
    }
}
