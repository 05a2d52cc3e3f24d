package composecore;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The core of the Compose stand-in: the composer. It keeps a tree of groups; each group holds
 * positional slots (remember, changed) and child groups, and a node group holds the view it
 * emitted. A group whose key no longer matches at its place is replaced (its slots, effects and
 * views go); groups left over at the end of their parent are dropped. Skipping is always off: each
 * composition runs the whole tree, and a state write schedules the next one (see ComposeHost).
 *
 * It is the last class of the Composer chain: runtime.Composer (the readable names and the fields
 * inserting/compoundKeyHash) <- x0.o_2 (the R8 names and the fields O/P) <- this, which also
 * implements androidx.compose.runtime.Composer, so one object answers to every Composer name.
 */
public class Composer extends x0.o_2 implements androidx.compose.runtime.Composer {
    /** Composer.Empty: what rememberedValue returns for a slot not yet written. */
    public static final Object EMPTY = new Empty();

    /** The key of a node group (startReusableNode). */
    static final int NODE_KEY = 125;

    private static final class Empty implements x0.O_2, runtime.EmptyMarker {
        @Override
        public String toString() {
            return "Empty";
        }
    }

    /** A group: its key, its slots in order, its child groups in order, and the view of a node group. */
    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        View node;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    /** An open group: the cursors into its slots and children, and for a node the views it got. */
    private static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        int child;
        int slot;
        int lastRead = -1;
        View node;
        ArrayList<View> emitted;
        Object provided;

        Frame(Group group, boolean inserting, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    /** Remembered objects told when they enter and leave the composition (effects, scopes). */
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    private final Context context;
    private final Group root = new Group(0, null);
    private boolean started;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<Frame> nodeFrames = new ArrayList<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();

    public Composer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Runs content (a composable Function2 of composer and flags) over the whole tree into rootNode. */
    void compose(Object content, NodeView rootNode) {
        frames.clear();
        nodeFrames.clear();
        Frame top = new Frame(root, !started, 0);
        top.node = rootNode;
        top.emitted = new ArrayList<>();
        frames.add(top);
        nodeFrames.add(top);
        publish();
        if (content != null) {
            ((kotlin.jvm.functions.Function2) content).invoke(this, 1);
        }
        while (frames.size() > 1) {
            end(frames.get(frames.size() - 1).node != null);
        }
        trim(top);
        rootNode.setChildren(top.emitted);
        frames.clear();
        nodeFrames.clear();
        started = true;
        applyObservers();
    }

    /** Forgets the whole composition: every remembered observer is told. */
    void dispose() {
        forget(root);
        root.children.clear();
        root.slots.clear();
        started = false;
        applyObservers();
    }

    private void applyObservers() {
        ArrayList<RememberObserver> gone = new ArrayList<>(forgetting);
        ArrayList<RememberObserver> come = new ArrayList<>(remembering);
        forgetting.clear();
        remembering.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        for (RememberObserver observer : come) {
            observer.onRemembered();
        }
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void publish() {
        Frame top = top();
        inserting = top.inserting;
        O = top.inserting;
        compoundKeyHash = top.hash;
        P = top.hash;
    }

    // ---- groups ----

    /** Opens a group: reuses the child group with this key (and data key) from the last pass, or inserts one. */
    public void startGroup(int key, Object dataKey) {
        Frame parent = top();
        Group group = null;
        if (!parent.inserting) {
            ArrayList<Group> children = parent.group.children;
            for (int i = parent.child; i < children.size(); i++) {
                Group old = children.get(i);
                if (old.key == key && Objects.equals(old.dataKey, dataKey)) {
                    group = old;
                    if (i != parent.child) {
                        children.remove(i);
                        children.add(parent.child, old);
                    }
                    break;
                }
            }
        }
        boolean fresh = group == null;
        if (fresh) {
            group = new Group(key, dataKey);
            parent.group.children.add(parent.child, group);
        }
        parent.child++;
        frames.add(new Frame(group, fresh, Integer.rotateLeft(parent.hash, 3) ^ key ^ Objects.hashCode(dataKey)));
        publish();
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    /** Closes the innermost group; for a node group (node true) first hands the node its children. */
    @Override
    public void end(boolean node) {
        if (frames.size() <= 1) {
            return;
        }
        Frame frame = top();
        if (node && frame.node != null) {
            nodeFrames.remove(nodeFrames.size() - 1);
            if (frame.node instanceof NodeView && frame.emitted != null) {
                ((NodeView) frame.node).setChildren(frame.emitted);
            }
        }
        if (frame.provided != null) {
            locals.remove(locals.size() - 1);
        }
        trim(frame);
        frames.remove(frames.size() - 1);
        publish();
    }

    /** Drops what a reused group no longer reached this pass: trailing slots and child groups. */
    private void trim(Frame frame) {
        if (frame.inserting) {
            return;
        }
        ArrayList<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            forget(children.remove(children.size() - 1));
        }
        ArrayList<Object> slots = frame.group.slots;
        while (slots.size() > frame.slot) {
            forgetValue(slots.remove(slots.size() - 1));
        }
    }

    private void forget(Group group) {
        for (Object value : group.slots) {
            forgetValue(value);
        }
        for (Group child : group.children) {
            forget(child);
        }
    }

    private void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            forgetting.add((RememberObserver) value);
        }
    }

    @Override
    public void skipToGroupEnd() {
        // Never asked for: getSkipping() is always false.
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    // ---- slots ----

    @Override
    public Object rememberedValue() {
        Frame frame = top();
        if (frame.inserting || frame.slot >= frame.group.slots.size()) {
            frame.lastRead = -1;
            return EMPTY;
        }
        frame.lastRead = frame.slot;
        return frame.group.slots.get(frame.slot++);
    }

    @Override
    public void updateRememberedValue(Object value) {
        Frame frame = top();
        if (frame.lastRead >= 0) {
            Object old = frame.group.slots.set(frame.lastRead, value);
            frame.lastRead = -1;
            if (old == value) {
                return;
            }
            forgetValue(old);
        } else {
            frame.group.slots.add(frame.slot++, value);
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == EMPTY || old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** remember(keys) { factory() }: the slot's value, made anew when a key changed. */
    public Object remember(Object key, kotlin.jvm.functions.Function0 factory) {
        boolean changed = key != null && changed(key);
        Object value = rememberedValue();
        if (changed || value == EMPTY) {
            value = factory.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

    // ---- nodes ----

    @Override
    public void startReusableNode() {
        startGroup(NODE_KEY, null);
    }

    @Override
    public void createNode(Object factory) {
        Frame frame = top();
        frame.group.node = factory instanceof NodeFactory ? ((NodeFactory) factory).create(context) : new NodeView(context);
        enterNode(frame);
    }

    @Override
    public void useNode() {
        Frame frame = top();
        if (frame.group.node == null) {
            frame.group.node = new NodeView(context);
        }
        enterNode(frame);
    }

    private void enterNode(Frame frame) {
        nodeFrames.get(nodeFrames.size() - 1).emitted.add(frame.group.node);
        frame.node = frame.group.node;
        frame.emitted = new ArrayList<>();
        nodeFrames.add(frame);
    }

    /** The node being built: the target of Updater.set. */
    public View currentNode() {
        return nodeFrames.get(nodeFrames.size() - 1).node;
    }

    /** Updater.set: hands value to the current node through setter. */
    public void apply(Object setter, Object value) {
        View node = currentNode();
        if (node instanceof NodeView && setter instanceof NodeFactory) {
            ((NodeView) node).set(((NodeFactory) setter).kind, value);
        }
    }

    /**
     * Emits a node under its own group key (each widget has one, so a node is only reused by the
     * same widget) and opens it; the caller fills it and closes it with end(true).
     */
    public NodeView openNode(int key, java.util.function.Function<Context, ? extends View> factory) {
        startReplaceGroup(key);
        startReusableNode();
        Frame frame = top();
        if (frame.group.node == null) {
            frame.group.node = factory.apply(context);
        }
        enterNode(frame);
        return (NodeView) frame.group.node;
    }

    /** Closes a node opened with openNode(key, factory). */
    public void closeNode() {
        end(true);
        end(false);
    }

    /** Makes view (not a node of this composer, e.g. a lazy list's inner column) the target of the nodes emitted next. */
    public void pushNodeTarget(NodeView view) {
        Frame frame = top();
        Frame target = new Frame(frame.group, frame.inserting, frame.hash);
        target.node = view;
        target.emitted = new ArrayList<>();
        nodeFrames.add(target);
    }

    public void popNodeTarget() {
        Frame target = nodeFrames.remove(nodeFrames.size() - 1);
        ((NodeView) target.node).setChildren(target.emitted);
    }

    // ---- composition locals ----

    private final ArrayList<Object[]> locals = new ArrayList<>();
    private final Locals localMap = new Locals();

    /** The CompositionLocalMap a node is given; nodes ignore it. */
    static final class Locals implements x0.e0_2 {
    }

    @Override
    public runtime.CompositionLocalMap currentCompositionLocalMap() {
        return localMap;
    }

    /** Opens a group in which local reads value (CompositionLocalProvider); end(false) closes it. */
    public void provide(CompositionLocal local, Object value) {
        startReplaceGroup(local.hashCode());
        top().provided = local;
        locals.add(new Object[] {local, value});
    }

    @Override
    public Object consume(Object local) {
        for (int i = locals.size() - 1; i >= 0; i--) {
            if (locals.get(i)[0] == local) {
                return locals.get(i)[1];
            }
        }
        return local instanceof CompositionLocal ? ((CompositionLocal) local).defaultValue(this) : null;
    }
}
