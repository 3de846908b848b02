package app.text;

import java.util.ArrayList;
import java.util.List;

/**
 * The writer's open objects and arrays. States: 0 nothing written, 1 in an object before a key, 2
 * after a key, 3 in an array, 4 the document is complete. pending counts the open scopes, and
 * clearPending counts one finished member of the innermost scope.
 */
public class ScopeStack {
    public List<Frame> scopes = new ArrayList<>();
    public Frame frame;
    public int pending;
    public int state;

    public static class Frame {
        public int kind;
        public int count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean hasPending() {
        return pending > 0;
    }

    public void clearPending() {
        frame.count++;
    }

    /** Opens an object (0) or an array (1). */
    public void openScope(int kind) {
        frame = new Frame();
        frame.kind = kind;
        scopes.add(frame);
        pending++;
        state = kind == 0 ? 1 : 3;
    }

    public void closeScope() {
        scopes.remove(scopes.size() - 1);
        pending--;
        frame = scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
        if (frame != null) state = frame.kind == 0 ? 1 : 3;
    }
}
