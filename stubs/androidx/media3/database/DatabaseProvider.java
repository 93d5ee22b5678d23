// Stand-in for androidx.media3 (not served by the registry): the database a media cache indexes in.
package androidx.media3.database;

public interface DatabaseProvider {
}
