/*
 * Exposes one shared migration object, constructed with 2, 3 and a byte argument.
 */
package org.meltano.pomodoro.data;

import androidx.work.impl.WorkDatabaseMigrations$1;

public abstract class MigrationsKt {
    public static final WorkDatabaseMigrations$1 MIGRATION_2_3 = new WorkDatabaseMigrations$1(2, 3, (byte) 8);
}
