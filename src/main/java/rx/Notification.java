/*
 * Holds one materialized observer event: its kind plus either a value (OnNext) or a throwable
 * (OnError), or neither for OnCompleted. The static a() factories pick the kind from their
 * argument, and the no-argument one hands out one shared completed instance. The d() and e()
 * checks decide whether the value or throwable takes part in toString, hashCode and equals.
 */
package rx;

/**
 * Represents a materialized notification to an observer.
 */
public final class Notification<T> {
    private final Notification$Kind a;
    private final T c;
    private final Throwable b;

    public static <T> Notification<T> a(T value) {
        return new Notification<T>(Notification$Kind.OnNext, value, null);
    }

    public static <T> Notification<T> a(Throwable error) {
        return new Notification<T>(Notification$Kind.OnError, null, error);
    }

    /**
     * One completed instance serves all element types; a() casts it to any T, which works because
     * it stores no T.
     */
    private static final Notification<Void> d = new Notification<Void>(Notification$Kind.OnCompleted, null, null);

    @SuppressWarnings("unchecked")
    public static <T> Notification<T> a() {
        Notification<T> completed = (Notification<T>) d;
        return completed;
    }

    private Notification(Notification$Kind kind, T value, Throwable throwable) {
        this.c = value;
        this.b = throwable;
        this.a = kind;
    }

    public Throwable b() {
        return b;
    }

    public T c() {
        return c;
    }

    /**
     * True only for OnNext with a non-null value, so a null OnNext value is skipped by toString,
     * hashCode and equals.
     */
    public boolean d() {
        return i() && c != null;
    }

    public boolean e() {
        return g() && b != null;
    }

    public Notification$Kind f() {
        return a;
    }

    public boolean g() {
        return f() == Notification$Kind.OnError;
    }

    public boolean h() {
        return f() == Notification$Kind.OnCompleted;
    }

    public boolean i() {
        return f() == Notification$Kind.OnNext;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("[")
                .append(super.toString())
                .append(" ")
                .append(f())
                ;

        if (d()) {
            str.append(" ").append(c());
        }
        if (e()) {
            str.append(" ").append(b().getMessage());
        }

        str.append("]");
        return str.toString();
    }

    @Override
    public int hashCode() {
        // Example: an OnNext with value v hashes to kind.hashCode() * 31 + v.hashCode(); a
        // completed one hashes to the kind alone.
        int hash = f().hashCode();
        if (d()) {
            hash = hash * 31 + c().hashCode();
        }
        if (e()) {
            hash = hash * 31 + b().hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        @SuppressWarnings("unchecked")
        Notification<T> notification = (Notification<T>) obj;
        // Kinds must match; the value and throwable are compared only when this notification has
        // them.
        return
                notification.f() == f() &&
                (!d() || c().equals(notification.c())) &&
                (!e() || b().equals(notification.b()))
                ;
    }
}
