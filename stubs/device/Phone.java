// Stand-in for the device: not app code. Robolectric plays the phone and this class plays its system and
// its person: it launches the manifest's launcher activity, starts the services the app asks for,
// answers the permission dialog (allow) and the file picker (files named on an input line), and after
// each change prints the screen as text (buttons and fields numbered) and writes a PNG screenshot.
// Run by DeviceRunner through JUnit (Robolectric needs its runner); it is not a test.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import providers.StoringProvider;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Phone {
    private static final String HELP = "input: a button's or field's number or text to tap it | type N text | pick PATH... | cancel | screen | quit";

    private Application app;
    private Activity activity;
    private StoringProvider picker;
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    private ShadowActivity.IntentForResult pendingPick;
    private ShadowActivity.PermissionsRequest answeredPermissions;
    private final List<View> targets = new ArrayList<>();
    private String shownNotifications = "";
    private int shots;
    private long clock = System.nanoTime();

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The system providers the app writes to and the picker's documents.
        Robolectric.setupContentProvider(StoringProvider.class, "media");
        Robolectric.setupContentProvider(StoringProvider.class, ContactsContract.AUTHORITY);
        picker = Robolectric.setupContentProvider(StoringProvider.class, "picker");

        String launcher = launcherActivity();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher);
        activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        activity.setTitle(appLabel()); // the title bar shows the manifest's label, as on a phone

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
            // End of standard input acts as quit, so the services are destroyed and the device
            // turns off.
            lines.add("quit");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        System.out.println(HELP);
        settle(500);
        String shown = show(null);
        while (true) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            step();
            if (line != null) {
                line = line.trim();
                if (line.equals("quit")) break;
                if (line.isEmpty()) continue;
                System.out.println("> " + line);
                command(line);
                settle(300);
                shown = show(null);
            } else {
                String screen = screen();
                if (!screen.equals(shown)) shown = show(screen);
            }
        }
        for (ServiceController<? extends Service> c : services.values()) c.destroy();
        settle(500);
        System.out.println("device off");
    }

    /** The activity with MAIN/LAUNCHER in the app's manifest, as the launcher finds it. */
    private static String launcherActivity() throws Exception {
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element a = (Element) activities.item(i);
            NodeList categories = a.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    return a.getAttribute("android:name");
                }
            }
        }
        throw new IllegalStateException("no launcher activity in src/main/AndroidManifest.xml");
    }

    private static String appLabel() throws Exception {
        return ((Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/AndroidManifest.xml"))
                .getElementsByTagName("application").item(0)).getAttribute("android:label");
    }

    /** Runs the main looper with the clock in step with real time, and does what the system would. */
    private void step() throws Exception {
        long now = System.nanoTime();
        // Unlike a phone's main thread, the paused looper runs queued work only when step is
        // called, catching its clock up by the real nanoseconds elapsed since the previous step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
        clock = now;
        startServices();
        answerPermissions();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // requestPermissions starts the permission dialog for a result too; that is answered above.
        if (pick != null && (Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(pick.intent.getAction()))) {
            pendingPick = pick;
            System.out.println("file picker open (" + pick.intent.getType() + "): answer with  pick PATH [PATH...]  or  cancel");
        }
        for (Intent other; (other = shadowOf(app).getNextStartedActivity()) != null; ) {
            // No activity is ever opened for these intents, unlike a phone; a view intent is only
            // reported and the rest pass silently.
            if (Intent.ACTION_VIEW.equals(other.getAction())) System.out.println("system: no browser here to open " + other.getData());
        }
        notifications();
    }

    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            Thread.sleep(20);
        }
    }

    /** startService/startForegroundService: create the service once, then hand it each intent. */
    private void startServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, c);
            } else {
                c.withIntent(intent);
            }
            String port = intent.hasExtra("port") ? " (port " + intent.getIntExtra("port", 0) + ", here http://127.0.0.1:"
                    + intent.getIntExtra("port", 0) + "/)" : "";
            System.out.println("system: " + intent.getAction() + " -> " + name + port);
            // Each start hands onStartCommand flags 0 and a start id counted from 1 across all
            // services together.
            c.startCommand(0, ++startId);
            // A service ends only by stopping itself and is then destroyed at once; the system
            // here never stops one on its own, so the rest live until quit.
            if (shadowOf(c.get()).isStoppedBySelf()) {
                c.destroy();
                services.remove(name);
                System.out.println("system: " + name + " stopped");
            }
        }
    }

    /** The permission dialog: the person allows. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answeredPermissions) return;
        answeredPermissions = request;
        // Every request is granted in full, unlike Android, where the person may deny; grants
        // stays all zeros, the value of PackageManager.PERMISSION_GRANTED, and the same request
        // object is answered only once.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] grants = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        System.out.println("system: permissions allowed: " + String.join(", ", request.requestedPermissions));
    }

    private void notifications() {
        StringBuilder text = new StringBuilder();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            text.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (!text.toString().equals(shownNotifications)) {
            shownNotifications = text.toString();
            System.out.print(shownNotifications.isEmpty() ? "notification: (none)\n" : shownNotifications);
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "screen":
                return;
            case "type": {
                View v = target(words.length > 1 ? words[1] : "");
                if (!(v instanceof EditText)) {
                    System.out.println("no field " + (words.length > 1 ? words[1] : ""));
                    return;
                }
                ((EditText) v).setText(words.length > 2 ? words[2] : "");
                return;
            }
            case "pick":
            case "cancel":
                answerPicker(words[0].equals("pick") ? line.substring(4).trim().split("\\s+") : null);
                return;
            default: {
                View v = target(line.startsWith("tap ") ? line.substring(4).trim() : line);
                if (v == null) {
                    System.out.println("no button \"" + line + "\". " + HELP);
                } else if (!v.isEnabled()) {
                    System.out.println("not enabled");
                } else {
                    v.performClick();
                }
            }
        }
    }

    /** A number from the last screen, or a button's text (exact first, then contained). */
    private View target(String which) {
        try {
            int n = Integer.parseInt(which);
            return n >= 1 && n <= targets.size() ? targets.get(n - 1) : null;
        } catch (NumberFormatException notANumber) {
            for (View v : targets) if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(which)) return v;
            for (View v : targets) {
                if (v instanceof TextView && ((TextView) v).getText().toString().toLowerCase().contains(which.toLowerCase())) return v;
            }
            return null;
        }
    }

    /** The picker's answer: each file as a document (name, size, type) in the picker provider. */
    private void answerPicker(String[] paths) throws Exception {
        if (pendingPick == null) {
            System.out.println("no file picker is open");
            return;
        }
        Intent data = null;
        if (paths != null) {
            ClipData clip = null;
            for (String path : paths) {
                File file = new File(path);
                if (!file.isFile()) {
                    System.out.println("no file " + path);
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(file.getName());
                Uri uri = picker.put(Uri.parse("content://picker/documents"), file.getName(),
                        type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
                // Each picked file is stored in the picker provider and its content Uri is
                // returned, not a path; one file comes back as data only, more than one as
                // ClipData too.
                if (clip == null) clip = new ClipData("picked", new String[] {"*/*"}, new ClipData.Item(uri));
                else clip.addItem(new ClipData.Item(uri));
            }
            data = new Intent().setData(clip.getItemAt(0).getUri());
            if (clip.getItemCount() > 1) data.setClipData(clip);
        }
        ShadowActivity.IntentForResult pick = pendingPick;
        pendingPick = null;
        // A cancel, with no paths, returns RESULT_CANCELED and null data; a missing file above
        // returns early and leaves the picker open.
        shadowOf(activity).receiveResult(pick.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** Prints the screen and writes its screenshot; returns the text shown. */
    private String show(String screen) throws Exception {
        if (screen == null) screen = screen();
        System.out.print("----- screen -----\n" + screen);
        View root = activity.getWindow().getDecorView();
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("screenshot: none (Robolectric's native graphics is not built for this machine)");
        } else if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/device/screen-" + String.format("%03d", ++shots) + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
        return screen;
    }

    /** The app's visible views' texts in order (the window's title bar aside); buttons, switches and fields numbered as targets. */
    private String screen() {
        targets.clear();
        StringBuilder out = new StringBuilder();
        describe(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private void describe(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            targets.add(v);
            boolean password = (e.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            String text = password ? "*".repeat(e.getText().length()) : e.getText().toString();
            out.append('[').append(targets.size()).append("] field ").append(e.getHint() == null ? "" : e.getHint()).append(": ").append(text).append('\n');
        } else if (v instanceof CompoundButton) {
            targets.add(v);
            out.append('[').append(targets.size()).append("] switch ").append(((CompoundButton) v).isChecked() ? "on" : "off");
            CharSequence text = ((CompoundButton) v).getText();
            out.append(text == null || text.length() == 0 ? "" : " " + text).append(v.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (v instanceof TextView && v.hasOnClickListeners()) {
            targets.add(v);
            out.append('[').append(targets.size()).append("] ").append(((TextView) v).getText())
                    .append(v.isSelected() ? " (selected)" : "").append(v.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text).append('\n');
        } else if (v instanceof ImageView) {
            out.append("(image)\n");
        } else if (v.hasOnClickListeners()) {
            targets.add(v);
            out.append('[').append(targets.size()).append("] (tap)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), out);
        }
    }
}
