// Stand-in for AndroidX Room (database library, not rebuilt here).
package androidx.room;

public class QueryInterceptorDatabase {
}
