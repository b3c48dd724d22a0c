// Stand-in for WorkManager's database class.
package androidx.work.impl;

import a2.RoomDatabase;

public final class WorkDatabase_Impl extends RoomDatabase {
}
