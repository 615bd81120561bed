/* Told when the stored pack states change or a pack is removed. */
package app.oblanex.extraction;

public interface PackStateNotifier {
    void onStateChanged();

    void onPackRemoved(String packName);
}
