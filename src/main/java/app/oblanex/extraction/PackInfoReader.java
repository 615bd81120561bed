/* Reads the packs' metadata for the update listener; only its type is used here. */
package app.oblanex.extraction;

public final class PackInfoReader {}
