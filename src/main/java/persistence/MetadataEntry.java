/*
 * One metadata row of a stored event: a name and its value.
 */
package persistence;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
