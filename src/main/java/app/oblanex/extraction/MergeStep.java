/* The pipeline step that merges extracted slices; only its type is used here. */
package app.oblanex.extraction;

public final class MergeStep {}
