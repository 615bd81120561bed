/*
 * A language track entry (audio or text): one format of a group, its support and the language
 * asked for.
 */
package selection;

import media.MediaFormat;
import tracks.FormatGroup;

public final class LanguageTrackInfo {
    public final MediaFormat format;
    public final int formatSupport;
    public final String language;

    public LanguageTrackInfo(int groupIndex, FormatGroup group, int index, SelectionParameters parameters, int formatSupport,
            String language) {
        this.format = group.formats[index];
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
