// Stand-in for WorkManager's database class.
package androidx.work.impl;

import a2.p_2;

public final class WorkDatabase_Impl extends p_2 {
}
