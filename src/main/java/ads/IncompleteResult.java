/*
 * Stateless incomplete-watch result: every instance equals every other, the hash is a fixed
 * constant, and toString carries a fixed message.
 */
package ads;

public final class IncompleteResult implements AdResult.Incomplete {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncompleteResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1598942858;
    }

    @Override
    public final String toString() {
        return "Incomplete(message=请完整观看激励视频后再关闭，才能解锁今日签到)";
    }
}
