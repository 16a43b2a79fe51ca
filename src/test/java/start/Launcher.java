// The start: does the host's part for the app under Robolectric and prints what a person would see.
// Run by ./start, which hands its arguments in the system property launch.args:
//   [ACTIVITY | URI] [--extra KEY=VALUE] [--extra-int KEY=N] [--data DIR] [--location LAT,LNG] [--gallery FILE]
//   then steps in order: --click ID (or a view's TEXT), --long-click ID|TEXT, --type ID=TEXT, --back, --wait MS,
//   --png FILE, --js NAME.method(a,b) (the shown page calls its JS bridge NAME, as a tap on its button does),
//   --open ACTIVITY|URI [--extra ...] (the running app is handed the intent, as another app or a notification does)
// A click by TEXT goes to the nearest clickable ancestor of the view showing it (a list's row: an item click;
// a swipe menu's item: its row swiped open first), or where none is, to the one clickable view beside it (a tile's
// icon over its label); ID#N (TEXT#N) is the Nth shown view of them (a list's rows counted as it scrolls); a view
// beyond the screen's edge is scrolled into view first; a view that is not enabled takes no click; a step lets the
// app's calls to the server be answered;
// the views of a popup window shown are printed and can be clicked.
// ACTIVITY is a full class name or one relative to the package (.activity.Setting.DisclaimerActivity);
// URI is a deep link resolved against the manifest; without either the manifest's launcher opens.
// --data DIR starts the server stand-ins before the app starts: the backend on port 18247 and the IM
// server on 18248, answering from DIR. --location gives the device a GPS fix and the app the location
// permission. --gallery FILE puts a copy of FILE in the photo picker's gallery (the app's files/gallery).
// An activity of the app that the screen starts is shown next, as the host would show it (its own dialogs
// only); when it finishes, it is destroyed and the one beneath shows again.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ImStubServer;
import testing.Host;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final int SERVER_PORT = 18247;

    private String pkg;
    private Activity activity;
    private static StubServer server;
    private static ImStubServer imServer;
    private Toast lastToast;
    private final List<Activity> below = new ArrayList<>();

    /** The servers are up before the app starts, as on a device. */
    @BeforeClass
    public static void startServers() throws Exception {
        List<String> args = split(System.getProperty("launch.args", ""));
        int at = args.indexOf("--data");
        if (at >= 0) {
            File data = new File(args.get(at + 1));
            if (!data.isDirectory()) {
                throw new IllegalArgumentException("no data folder " + data);
            }
            server = new StubServer(data, SERVER_PORT).start();
            imServer = new ImStubServer(data, SERVER_PORT + 1);
            imServer.start();
            System.out.println("server stand-ins on 127.0.0.1:" + server.port() + " and :" + (SERVER_PORT + 1));
        }
    }

    @Test
    public void start() throws Exception {
        // The native runtime sets up its JNI constants (JniConstants) on first use, with the JNIEnv of
        // whichever thread asks, kept in one unguarded global: two image threads that first ask at once
        // (Glide's decodeFileDescriptor) set them up with each other's JNIEnv and abort the JVM ("Class
        // not found: java/nio/FloatBuffer"). The host sets them up here, on the main thread, first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        List<String> args = split(System.getProperty("launch.args", ""));
        pkg = RuntimeEnvironment.getApplication().getPackageName();
        String target = null;
        String location = null;
        Bundle extras = new Bundle();
        List<Object[]> steps = new ArrayList<>();
        for (int i = 0; i < args.size(); i++) {
            String arg = args.get(i);
            // the extras after an --open step go with its intent
            Bundle to = !steps.isEmpty() && steps.get(steps.size() - 1)[0].equals("--open") ? (Bundle) steps.get(steps.size() - 1)[2] : extras;
            if (arg.equals("--extra")) {
                String[] kv = args.get(++i).split("=", 2);
                to.putString(kv[0], kv[1]);
            } else if (arg.equals("--extra-int")) {
                String[] kv = args.get(++i).split("=", 2);
                to.putInt(kv[0], Integer.parseInt(kv[1]));
            } else if (arg.equals("--location")) {
                location = args.get(++i);
            } else if (arg.equals("--gallery")) { // the first given is the newest, shown first
                File file = new File(args.get(++i)), gallery = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery");
                gallery.mkdirs();
                File copy = new File(gallery, file.getName());
                for (int k = 2; copy.exists(); k++) { // a name already there: the copy is numbered, as a device saves it
                    copy = new File(gallery, file.getName().replaceFirst("(\\.[^.]*)?$", " (" + k + ")$1"));
                }
                java.nio.file.Files.copy(file.toPath(), copy.toPath());
                copy.setLastModified(System.currentTimeMillis() - i * 1000L);
            } else if (arg.equals("--data")) {
                i++; // the servers were started before the app
            } else if (arg.matches("--(click|long-click|type|png|back|wait|js|open)")) {
                steps.add(new Object[] {arg, arg.equals("--back") ? null : args.get(++i), new Bundle()});
            } else if (!arg.startsWith("--") && target == null) {
                target = arg;
            } else {
                throw new IllegalArgumentException("unknown argument " + arg);
            }
        }
        if (location != null) { // the device's fix, and the app's permission to read it
            String[] latLng = location.split(",");
            android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(latLng[0]));
            fix.setLongitude(Double.parseDouble(latLng[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        try {
            Intent intent = intentFor(target);
            if (!extras.isEmpty()) {
                intent.putExtras(extras);
            }
            System.out.println("== open " + intent + "  extras: " + extrasOf(intent));
            bindableServices();
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Host.open(type, intent);
            settle();
            show();
            for (Object[] step : steps) {
                System.out.println("== " + step[0] + (step[1] == null ? "" : " " + step[1]));
                take((String) step[0], (String) step[1], (Bundle) step[2]);
                settle();
                show();
            }
        } finally {
            if (server != null) {
                server.stop();
                System.out.println("== requests to the server stand-in");
                server.requests().forEach(System.out::println);
                System.out.println("== frames to the IM stand-in");
                imServer.frames().forEach(System.out::println);
                imServer.stop();
            }
        }
    }

    private Intent intentFor(String target) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        if (target == null) {
            Intent launch = pm.getLaunchIntentForPackage(pkg);
            return Objects.requireNonNull(launch, "the manifest names no launcher activity");
        }
        if (target.contains(":")) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            ResolveInfo info = pm.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null) {
                throw new IllegalArgumentException("no activity in the manifest takes " + target);
            }
            return view.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        return new Intent().setClassName(pkg, target.startsWith(".") ? pkg + target : target);
    }

    private void take(String step, String value, Bundle extras) throws Exception {
        Dialog dialog = showingDialog();
        switch (step) {
            case "--click":
            case "--long-click":
                boolean longClick = step.equals("--long-click");
                View shown = find(value);
                View clicked = shown;
                while (!(longClick ? clicked.isLongClickable() : clicked.isClickable())
                        && !(clicked.getParent() instanceof android.widget.AdapterView) && clicked.getParent() instanceof View) {
                    clicked = (View) clicked.getParent(); // the nearest ancestor that takes the click
                }
                for (View in = shown; !(longClick ? clicked.isLongClickable() : clicked.isClickable()) && !(clicked.getParent() instanceof View)
                        && in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
                    List<View> takers = all(in, v -> longClick ? v.isLongClickable() : v.isClickable());
                    if (takers.size() > 1) {
                        break;
                    }
                    clicked = takers.isEmpty() ? clicked : takers.get(0); // none above it: the one beside it, as a tile's icon over its label
                }
                if (!clicked.isEnabled()) { // as on a device
                    System.out.println("not enabled: takes no click");
                } else if (clicked.getParent() instanceof android.widget.AdapterView) { // a row of a list
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clicked.getParent();
                    int at = list.getPositionForView(clicked);
                    if (!longClick) {
                        list.performItemClick(clicked, at, list.getItemIdAtPosition(at));
                    } else if (list.getOnItemLongClickListener() != null) {
                        list.getOnItemLongClickListener().onItemLongClick(list, clicked, at, list.getItemIdAtPosition(at));
                    }
                } else if (longClick) {
                    (clicked.isLongClickable() ? clicked : shown).performLongClick();
                } else if (clicked.getParent() instanceof SwipeMenuView && !((SwipeMenuLayout) clicked.getParent().getParent()).isMenuOpen()) {
                    // a swipe menu's item: a person swipes the row open first, then taps it
                    SwipeMenuLayout row = (SwipeMenuLayout) clicked.getParent().getParent();
                    if (((View) clicked.getParent()).getId() == com.yanzhenjie.recyclerview.swipe.R.id.swipe_left) {
                        row.smoothOpenLeftMenu(0);
                    } else {
                        row.smoothOpenRightMenu(0);
                    }
                    row.computeScroll();
                    clicked.performClick();
                } else {
                    (clicked.isClickable() ? clicked : shown).performClick();
                }
                break;
            case "--open": // handed to the running app from outside, as another app or a notification does
                Intent intent = intentFor(value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!extras.isEmpty()) {
                    intent.putExtras(extras);
                }
                System.out.println("open " + intent + "  extras: " + extrasOf(intent));
                below.add(activity);
                Host.hide(activity);
                activity = Host.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
                break;
            case "--type":
                String[] idText = value.split("=", 2);
                View view = find(idText[0]);
                if (!(view instanceof EditText)) {
                    throw new IllegalArgumentException(idText[0] + " is no EditText");
                }
                ((EditText) view).setText(idText[1]);
                ((EditText) view).setSelection(idText[1].length()); // the cursor after the typed text, as typing leaves it
                break;
            case "--wait": // the time a person waits, in ms: the server answers what was asked, the clock moves on
                settle();
                View frame = activity.getWindow().getDecorView(); // a frame drawn, as the host draws: a picture's fade-in runs on with the clock
                frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
                for (View video : all(frame, v -> v instanceof android.widget.VideoView && ((android.widget.VideoView) v).isPlaying())) {
                    ((android.widget.VideoView) video).seekTo(((android.widget.VideoView) video).getCurrentPosition() + Integer.parseInt(value)); // a playing video moves on with it
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(value)));
                break;
            case "--js":
                Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(value);
                if (!call.matches()) {
                    throw new IllegalArgumentException("--js takes NAME.method(a,b)");
                }
                Object bridge = shadowOf(webView(activity.getWindow().getDecorView())).getJavascriptInterface(call.group(1));
                String[] given = call.group(3).isEmpty() ? new String[0] : call.group(3).split(",");
                for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
                    if (method.getName().equals(call.group(2)) && method.getParameterCount() == given.length) {
                        Object[] values = new Object[given.length];
                        for (int i = 0; i < given.length; i++) {
                            values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(given[i]) : given[i];
                        }
                        method.invoke(bridge, values);
                    }
                }
                break;
            case "--back":
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "--png":
                View decor = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                decor.draw(canvas);
                if (dialog != null) { // the dialog's window lies centred over the activity's
                    View top = dialog.getWindow().getDecorView();
                    canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
                    top.draw(canvas);
                }
                try (OutputStream out = new FileOutputStream(value)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + new File(value).getAbsolutePath());
        }
    }

    /** The view by id (or text) shown, NAME#N the Nth of them, counted from the lists' top; one beyond the screen's edge is scrolled into view first. */
    private View find(String value) throws InterruptedException {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(value);
        String idName = nth.matches() ? nth.group(1) : value;
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        int id = activity.getResources().getIdentifier(idName, "id", pkg);
        Dialog dialog = showingDialog();
        PopupWindow popup = showingPopup();
        List<View> roots = new ArrayList<>();
        roots.add(dialog == null ? null : dialog.getWindow().getDecorView());
        roots.add(popup == null ? null : popup.getContentView());
        roots.add(activity.getWindow().getDecorView());
        Map<Integer, java.util.Set<String>> counted = new HashMap<>(); // by id or text, in each root: the places met so far
        for (int scrolls = 0; nth.matches() && scrolls <= 40 && scroll(roots.get(2), -1); scrolls++) {
            settle(); // the Nth is counted from the lists' top
        }
        int direction = 1;
        for (int scrolls = 0; scrolls <= 40; scrolls++) {
            for (int byText = id == 0 ? 1 : 0; byText < 2; byText++) {
                for (int r = 0; r < roots.size(); r++) {
                    View root = roots.get(r);
                    List<View> found = root == null ? List.of() : byText == 0 ? all(root, v -> v.getId() == id) : all(root, v -> hasText(v, idName));
                    java.util.Set<String> met = counted.computeIfAbsent(byText * roots.size() + r, key -> new java.util.HashSet<>());
                    for (View view : found) {
                        if (met.add(placeOf(view)) && met.size() == n) { // a list's rows are counted once, though it recycles them
                            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                            shadowOf(Looper.getMainLooper()).idle();
                            return view;
                        }
                    }
                }
            }
            // not found: the lists are scrolled on, down and then up, as a person does
            if (!scroll(roots.get(2), direction) && (direction == -1 || !scroll(roots.get(2), direction = -1))) {
                break;
            }
            settle();
        }
        throw new IllegalArgumentException("no view with id " + value + " on the screen");
    }

    /** Where a view stands: its index in each parent, and in a list the position of its row rather than the recycled row's. */
    private static String placeOf(View view) {
        StringBuilder place = new StringBuilder();
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            place.insert(0, parent instanceof androidx.recyclerview.widget.RecyclerView ? "@" + ((androidx.recyclerview.widget.RecyclerView) parent).getChildAdapterPosition(v)
                    : parent instanceof android.widget.AdapterView ? "@" + ((android.widget.AdapterView<?>) parent).getPositionForView(v) : "/" + parent.indexOfChild(v));
        }
        return place.toString();
    }

    /** The shown views (a person can't tap a hidden one, nor a pager's page beside the one shown) that match, in the order of the layout. */
    private static List<View> all(View view, java.util.function.Predicate<View> matches) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && matches.test(view)) {
            found.add(view);
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (!(view instanceof androidx.viewpager.widget.ViewPager) || child.getLeft() < view.getScrollX() + view.getWidth() && child.getRight() > view.getScrollX()) {
                found.addAll(all(child, matches)); // of a pager, only the page shown
            }
        }
        return found;
    }

    private static boolean hasText(View view, String text) {
        return view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null
                ? text.equals(((EditText) view).getHint().toString()) // an empty box, by its hint
                : view instanceof TextView && text.equals(((TextView) view).getText().toString());
    }

    /** Scrolls each shown list or scroll view that can go on down (direction 1) or up (-1) by a screen's height; false when none can. */
    private static boolean scroll(View view, int direction) {
        boolean scrolled = view.getVisibility() == View.VISIBLE && view.canScrollVertically(direction);
        if (scrolled && view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).scrollListBy(direction * view.getHeight());
        } else if (scrolled) {
            view.scrollBy(0, direction * view.getHeight());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrolled |= scroll(((ViewGroup) view).getChildAt(i), direction);
        }
        return scrolled;
    }

    private static android.webkit.WebView webView(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof android.webkit.WebView ? (android.webkit.WebView) view : null;
    }

    private int serviceStarts;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** The app's services that bind: made once, and handed to a screen that binds one, as the host does. */
    private void bindableServices() throws Exception {
        for (ServiceInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, PackageManager.GET_SERVICES).services) {
            ServiceController<? extends Service> service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class));
            IBinder binder = service.get().onBind(new Intent());
            if (binder != null) {
                services.put(info.name, service.create());
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent().setClassName(pkg, info.name), new ComponentName(pkg, info.name), binder);
            }
        }
    }

    /** Runs the main looper until the app's calls to the server stand-in are answered (real time, 20 s at most). */
    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int quiet = 0, i = 0; server != null && quiet < 3 && i < 200; i++) {
            Thread.sleep(100); // answers of the server stand-in arrive on other threads
            shadowOf(Looper.getMainLooper()).idle();
            // a call under way: OkHttp names its thread after the address while it runs; RxJava's io threads call it themselves
            quiet = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                    && (t.getName().startsWith("OkHttp http://127.0.0.1:" + SERVER_PORT) || t.getName().startsWith("RxCachedThreadScheduler"))) ? 0 : quiet + 1;
        }
        Host.finishPages(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen; an activity of the app that it started is shown next, as the host shows it. */
    private void show() throws Exception {
        // A service of the app that was started is created and handed its intent, as the host does.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            ServiceController<? extends Service> bound = services.get(service.getComponent().getClassName());
            boolean bind = bound != null && service.getExtras() == null; // Robolectric records a bind as a start too
            System.out.println("service " + (bind ? "bound: " : "started: ") + service.getComponent().getClassName() + "  extras: " + extrasOf(service));
            if (bind) {
                continue;
            } else if (bound != null) {
                bound.withIntent(service).startCommand(0, ++serviceStarts);
            } else if (service.getComponent().getClassName().startsWith(pkg)) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, ++serviceStarts);
            }
        }
        for (int shown = 0; shown < 5; shown++) {
            Intent next = null;
            for (Intent started : printScreen()) {
                if (started.getComponent() != null && started.getComponent().getClassName().startsWith(pkg)) {
                    next = started;
                }
            }
            if (next == null && activity.isFinishing() && !below.isEmpty()) { // the one beneath shows again
                Host.hide(activity); // the one that finished is gone first
                activity = below.remove(below.size() - 1);
                if (!activity.isFinishing()) { // one that finished itself beneath is gone
                    Host.showAgain(activity);
                }
                System.out.println("== back to: " + activity.getClass().getName());
                settle(); // what it loaded while hidden has finished, as on a device
                continue;
            }
            if (next == null) {
                return;
            }
            below.add(activity);
            Host.hide(activity);
            System.out.println("== shown next: " + next.getComponent().getClassName());
            activity = Host.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            settle();
        }
    }

    private String lastScript;

    private List<Intent> printScreen() {
        System.out.println("activity: " + activity.getClass().getName() + "  title: " + activity.getTitle()
                + (activity.isFinishing() ? "  (finishing: no longer shown)" : ""));
        if (!activity.isFinishing()) {
            printViews(activity.getWindow().getDecorView(), 1);
        }
        android.webkit.WebView web = webView(activity.getWindow().getDecorView());
        String script = web == null ? null : shadowOf(web).getLastEvaluatedJavascript();
        if (script != null && !script.equals(lastScript)) { // what the app had the shown page run
            lastScript = script;
            System.out.println("page ran: " + script);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            if (toast.getView() != null) {
                System.out.println("toast:");
                printViews(toast.getView(), 1);
            } else {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
            printViews(dialog.getWindow().getDecorView(), 1);
        }
        PopupWindow popup = showingPopup();
        if (popup != null) {
            System.out.println("popup window:");
            printViews(popup.getContentView(), 1);
        }
        List<Intent> intents = new ArrayList<>();
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(started);
            System.out.println("started: " + (started.getComponent() != null
                    ? started.getComponent().getClassName() : started.toUri(0)) + "  extras: " + extrasOf(started));
        }
        return intents;
    }

    private void printViews(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = null;
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            text = "hint \"" + oneLine(((EditText) view).getHint()) + "\"";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = "\"" + oneLine(((TextView) view).getText()) + "\"";
        }
        if (id != null || text != null) {
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName()
                    + (id == null ? "" : " #" + id) + (text == null ? "" : " " + text));
            depth++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), depth);
            }
        }
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            return "android".equals(view.getResources().getResourcePackageName(view.getId())) ? "android:" + name : name;
        } catch (RuntimeException notFound) {
            return null;
        }
    }

    /** The newest dialog shown over the shown activity: one of a screen beneath stays there, hidden by this one. */
    private Dialog showingDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.content.Context owner = dialogs.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && owner == activity) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private PopupWindow showingPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static String extrasOf(Intent intent) {
        List<String> pairs = new ArrayList<>();
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? List.<String>of() : extras.keySet()) {
            pairs.add(key + "=" + extras.get(key));
        }
        return pairs.toString();
    }

    private static String oneLine(CharSequence text) {
        return text.toString().replace("\n", "\\n");
    }

    /** Splits on whitespace; 'single quotes' keep spaces in a word, a backslash keeps the character after it (\' an apostrophe). */
    private static List<String> split(String args) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("(?:'(?:[^'\\\\]|\\\\.)*'|\\\\.|[^\\s'\\\\])+").matcher(args);
        while (m.find()) {
            words.add(m.group().replaceAll("\\\\(.)|'", "$1"));
        }
        return words;
    }
}
