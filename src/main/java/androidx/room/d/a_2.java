package androidx.room.d;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.annotation.NonNull;

public abstract class a_2 {
    public final int b;
    public final int a;

    /**
     * Keeps both ints exactly as given; nothing checks their range or how they relate.
     */
    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public abstract void a(@NonNull SupportSQLiteDatabase appLog);
}
