/*
 * The settable future of a worker's result; cancel(true) cancels it.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public class WorkResultFuture extends CompletableFuture<Object> {
}
