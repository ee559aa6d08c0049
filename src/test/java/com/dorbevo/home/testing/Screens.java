package com.dorbevo.home.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.home.R;
import com.dorbevo.home.account.activity.SplashActivity;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.home.widget.InputFrameView;
import com.dorbevo.standin.cloud.CloudServer;
import com.dylanc.longan.ContextKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/** Drives screens the way a user does: follows started activities, reads, types and taps. */
public final class Screens {
    /**
     * The activities the harness started, oldest first, as Android's task keeps them (Robolectric
     * keeps no task), and the application they run in.
     */
    private static final List<ActivityController<? extends Activity>> task = new ArrayList<>();
    private static Application taskApp;
    /** The permission prompts that screens opened and no one answered yet, each with the screen that asked. */
    private static final List<Intent> prompts = new ArrayList<>();
    private static final List<Activity> askedBy = new ArrayList<>();
    /** Android's other screens that the app opened (the album, a browser) since they were last taken. */
    private static final List<Intent> outside = new ArrayList<>();
    /** The screen that started each one started for a result, and the intent it was started with. */
    private static final Map<Activity, Activity> resultTo = new HashMap<>();
    private static final Map<Activity, Intent> requests = new HashMap<>();

    private Screens() {
    }

    /** Lets the main looper run what is due, moving the clock on by the given milliseconds. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * As {@link #launchApp()}, on a phone where the user agreed to the privacy policy on an earlier
     * launch. (An earlier test's screens can still answer the cloud while the consent dialog waits,
     * and their refused requests would sign this start out.)
     */
    public static Activity startApp() {
        BasisData.getInstance().setSplashShowPrivacyPolicy(true);
        return launchApp();
    }

    /**
     * Starts the launcher screen as the program does and follows it. Robolectric's main thread can't
     * run the nested Looper.loop() that CrashUtils.guardMainLooper posts at start (it never returns
     * there), so that pending message is taken off the main handler first.
     */
    public static Activity launchApp() {
        ContextKt.getMainThreadHandler().removeCallbacksAndMessages(null);
        Activity first = follow(started(Robolectric.buildActivity(SplashActivity.class).setup()));
        // The splash screen moves on once its check in the background has answered; on a first
        // launch it waits for the user's consent to the privacy policy instead.
        return first instanceof SplashActivity && BasisData.getInstance().isSplashShowPrivacyPolicy() ? await(first, 10_000) : first;
    }

    /**
     * From the start, signs in on the sign-in screen with that account and password (an account the
     * cloud stand-in doesn't know yet is registered there first) and returns the screen reached:
     * HomeActivity when it worked.
     */
    public static Activity signIn(String account, String password) {
        CloudServer.registerAccount(account, password);
        return signInAs(account, password);
    }

    /**
     * From the start, types the account and password on the sign-in screen and signs in. Sign-in asks
     * the cloud four times and the Tuya stand-in once, so a busy machine is given 30 s.
     */
    public static Activity signInAs(String account, String password) {
        // The app's preferences singleton outlives a test's application: a login an earlier test
        // left is cleared first.
        GlobalPrefs.getInstance(RuntimeEnvironment.getApplication()).clearUserData();
        Activity screen = startApp();
        tap(screen, "btnSignInTag");
        ((InputFrameView) screen.findViewById(R.id.ipvAccount)).setEtInputText(account);
        ((InputFrameView) screen.findViewById(R.id.ipvPsd)).setEtInputText(password);
        tap(screen, "btnSignIn");
        return await(screen, 30_000);
    }

    /** Lets the app work (background threads, the stand-ins) until a new screen starts, or time is up. */
    public static Activity await(Activity screen, long millis) {
        for (long waited = 0; waited < millis; waited += 300) {
            idle(250);
            Activity next = follow(screen);
            if (next != screen) {
                return next;
            }
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return screen;
    }

    /**
     * Starts each activity that the current one started, and closes each that finished, until none is
     * left; returns the last started, or when that one closed the screen in front (null when none is left).
     */
    public static Activity follow(Activity current) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            idle(500);
            Activity front = front();
            if (front != null) {
                loadPages(front.getWindow().getDecorView());
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null && !closeFinished(null)) {
                return current == null || current.isFinishing() || current.isDestroyed() ? front() : current;
            }
            if (next == null) {
                continue;
            }
            if (next.getComponent() == null) {
                // One of Android's own screens (a browser): not the app's. Its permission prompt is
                // kept until allow or deny answers it.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    prompts.add(next);
                    askedBy.add(current);
                    if (prompt().length == 0) {
                        // Every permission asked for is held: Android answers at once, asking nothing.
                        answerPrompt(true);
                    }
                } else {
                    outside.add(next);
                }
                continue;
            }
            current = start(next);
        }
        return current;
    }

    /** The page each WebView last finished loading. */
    private static final Map<WebView, String> loaded = new WeakHashMap<>();

    /**
     * Each WebView loads the page it was last given, as Android's does: its client hears the page
     * start and finish (Robolectric's WebView loads none).
     */
    private static void loadPages(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            WebViewClient client = shadowOf(web).getWebViewClient();
            if (url != null && client != null && !url.equals(loaded.put(web, url))) {
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Takes the intents of Android's other screens that the app opened since the last call. */
    public static List<Intent> openedOutside() {
        List<Intent> opened = new ArrayList<>(outside);
        outside.clear();
        return opened;
    }

    /**
     * Starts the activity of the intent. One declared singleTask that is already running is brought
     * back as Android does: the screens above it close and it gets the intent in onNewIntent. With
     * NEW_TASK and CLEAR_TASK every screen of the app closes. The screen in front is the one that
     * started it: one started for a result hands its result there when it closes.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            List<ActivityController<? extends Activity>> running = running();
            for (int i = running.size() - 1; i >= 0 && launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
                if (type.isInstance(running.get(i).get())) {
                    return bringBack(running.get(i), intent);
                }
            }
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            if ((intent.getFlags() & clearTask) == clearTask) {
                for (ActivityController<? extends Activity> controller : running) {
                    controller.get().finish();
                }
            }
            Activity caller = front();
            Activity started = started(Robolectric.buildActivity(type, intent).setup());
            if (caller != null && requestCode(intent) >= 0) {
                resultTo.put(started, caller);
                requests.put(started, intent);
            }
            return started;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request code the intent was last started with (-1 when not for a result or not started by the app). */
    private static int requestCode(Intent intent) {
        try {
            Object sent = ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                    "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return ReflectionHelpers.<Integer>getField(sent, "requestCode");
        } catch (NullPointerException e) {
            return -1;
        }
    }

    /** The screen in front, or null when the app has none. */
    private static Activity front() {
        List<ActivityController<? extends Activity>> running = running();
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /** The launch mode the manifest gives the intent's activity (a library's that it doesn't list: standard). */
    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** Destroys the screens this test left, newest first, so that none answers the cloud in the next test. */
    public static void closeAll() {
        running();
        for (int i = task.size() - 1; i >= 0; i--) {
            task.get(i).pause().stop().destroy();
        }
        task.clear();
    }

    /** The activities still running (not finishing), oldest first, of this test's application. */
    private static List<ActivityController<? extends Activity>> running() {
        if (taskApp != RuntimeEnvironment.getApplication()) {
            task.clear();
            prompts.clear();
            askedBy.clear();
            outside.clear();
            resultTo.clear();
            requests.clear();
            taskApp = RuntimeEnvironment.getApplication();
        }
        task.removeIf(controller -> controller.get().isDestroyed());
        List<ActivityController<? extends Activity>> running = new ArrayList<>(task);
        running.removeIf(controller -> controller.get().isFinishing());
        return running;
    }

    private static Activity started(ActivityController<? extends Activity> controller) {
        running();
        task.add(controller);
        return controller.get();
    }

    /**
     * Finishes the activities above that one: it comes back to the front and takes the intent (see
     * closeFinished); on top already, it pauses, takes the intent and resumes.
     */
    private static Activity bringBack(ActivityController<? extends Activity> back, Intent intent) {
        List<ActivityController<? extends Activity>> running = running();
        for (ActivityController<? extends Activity> controller : running.subList(running.indexOf(back) + 1, running.size())) {
            controller.get().finish();
        }
        if (!closeFinished(intent)) {
            back.pause();
            back.newIntent(intent).resume();
        }
        return back.get();
    }

    /**
     * Closes the screens that finished, as Android does, the main looper running between each step
     * (separate messages on a phone): they pause; when one was in front, the screen under them comes
     * back (from stopped, as it lay under them on a phone), takes each result meant for it
     * (onActivityResult) and the intent given (onNewIntent), and resumes; then they stop and are
     * destroyed. A screen started for a result hands it to the screen that started it. Returns
     * whether any closed.
     */
    private static boolean closeFinished(Intent intent) {
        List<ActivityController<? extends Activity>> running = running();
        List<ActivityController<? extends Activity>> closing = new ArrayList<>(task);
        closing.removeAll(running);
        if (closing.isEmpty()) {
            return false;
        }
        ActivityController<? extends Activity> back = running.isEmpty() ? null : running.get(running.size() - 1);
        boolean comesBack = back != null && task.indexOf(back) < task.indexOf(closing.get(closing.size() - 1));
        for (int i = closing.size() - 1; i >= 0; i--) {
            closing.get(i).pause();
        }
        idle(0);
        if (comesBack) {
            back.pause().stop().restart().start();
        }
        for (int i = closing.size() - 1; i >= 0; i--) {
            Activity closed = closing.get(i).get();
            Activity caller = resultTo.remove(closed);
            if (caller != null && !caller.isFinishing() && !caller.isDestroyed()) {
                shadowOf(caller).receiveResult(requests.remove(closed), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
            }
        }
        if (comesBack) {
            if (intent != null) {
                back.newIntent(intent);
            }
            back.resume();
        }
        idle(0);
        for (int i = closing.size() - 1; i >= 0; i--) {
            closing.get(i).stop();
        }
        idle(0);
        for (int i = closing.size() - 1; i >= 0; i--) {
            closing.get(i).destroy();
            requests.remove(closing.get(i).get());
        }
        idle(0);
        running();
        return true;
    }

    /**
     * Presses the phone's Back on the screen, which must be in front; returns the screen on top then,
     * or null when no screen of the app is left. Back goes to the window on top that takes keys: a
     * permission prompt is refused, a dialog or popup closes when it can be cancelled, else the screen
     * takes it. When the screen closes, the one under it comes back to the front with its result (see
     * closeFinished).
     */
    public static Activity back(Activity screen) {
        inFront(screen, "Back can't reach " + screen.getClass().getSimpleName());
        if (prompt() != null) {
            answerPrompt(false);
            return follow(screen);
        }
        for (View window : windows(screen)) {
            if (window.isShown() && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
        }
        return follow(screen);
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : task) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    /** The permissions that the open permission prompt asks for (those not held yet), or null when none is open. */
    public static String[] prompt() {
        running();
        for (int i = prompts.size() - 1; i >= 0; i--) {
            if (askedBy.get(i).isFinishing() || askedBy.get(i).isDestroyed()) {
                prompts.remove(i);
                askedBy.remove(i);
            }
        }
        return prompts.isEmpty() ? null : Arrays.stream(prompts.get(prompts.size() - 1).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .filter(name -> RuntimeEnvironment.getApplication().checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED).toArray(String[]::new);
    }

    /**
     * Answers the open permission prompt as the user does on Android's: grants or refuses the
     * permissions it asks for, then hands the answer (those held before, granted) to the screen that
     * asked, on the request's code (to the activity, and through it to the fragment or result
     * launcher that asked). The screen lay paused under the prompt, and resumes once it has the answer.
     */
    public static void answerPrompt(boolean allow) {
        String[] permissions = prompt();
        if (permissions == null) {
            throw new AssertionError("no permission prompt is open");
        }
        Intent request = prompts.remove(prompts.size() - 1);
        Activity asker = askedBy.remove(askedBy.size() - 1);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
        permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = RuntimeEnvironment.getApplication().checkSelfPermission(permissions[i]);
        }
        ActivityController<? extends Activity> controller = controllerOf(asker);
        if (controller != null) {
            controller.pause();
        }
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        if (controller != null) {
            controller.resume();
        }
        idle(100);
    }

    /**
     * The visible texts and controls of a screen, one per line, in layout order; then those of each
     * window it shows on top (a dialog, a popup).
     */
    public static List<String> describe(Activity activity) {
        List<String> lines = new ArrayList<>();
        lines.add("== " + activity.getClass().getSimpleName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) {
                lines.add("-- on top");
            }
            describe(windows.get(i), lines);
        }
        return lines;
    }

    /**
     * The windows of the activity, the one on top first: a dialog or popup that it shows lies over
     * its own window, in a window of its own.
     */
    private static List<View> windows(Activity activity) {
        List<View> windows = windows(activity.getActivityToken());
        if (!windows.contains(activity.getWindow().getDecorView())) {
            windows.add(activity.getWindow().getDecorView());
        }
        return windows;
    }

    /**
     * The windows under that token, the one on top first, as Android orders them: the activity's
     * own window at the bottom (a dialog shown while it is created lies over it), the others as added.
     */
    private static List<View> windows(IBinder token) {
        List<View> windows = new ArrayList<>();
        for (ViewRootImpl root : WindowManagerGlobal.getInstance().getRootViews(token)) {
            boolean base = ((WindowManager.LayoutParams) root.getView().getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            windows.add(base ? windows.size() : 0, root.getView());
        }
        return windows;
    }

    /** The windows of the screen that the window belongs to, the one on top first (a popup's are its parent's). */
    private static List<View> windowsWith(View window) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        for (View parent : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && parent.getWindowToken() == params.token) {
                return windowsWith(parent);
            }
        }
        return windows(params.token);
    }

    /** The same, as one text: what an assertion checks and shows when it fails. */
    public static String text(Activity activity) {
        return String.join("\n", describe(activity));
    }

    private static void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? idName(view) : "";
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            CharSequence shown = edit.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod
                    ? "*".repeat(edit.getText().length()) : edit.getText();
            lines.add("[input " + id + "] " + shown + (edit.getText().length() == 0 && edit.getHint() != null ? "(" + edit.getHint() + ")" : ""));
        } else if (view instanceof Checkable) {
            lines.add("[" + (((Checkable) view).isChecked() ? "x" : " ") + "] " + id + " " + (view instanceof TextView ? ((TextView) view).getText() : ""));
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                lines.add((view.isClickable() ? "[button " + id + "] " : "") + text);
            }
        } else if (view instanceof ImageView && view.isClickable()) {
            lines.add("[image button " + id + "]" + (view.getContentDescription() != null ? " " + view.getContentDescription() : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        }
    }

    public static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The visible view with that id name (as in the layout) or that exact text, the window on top
     * first: the first on the screen, else the first.
     */
    public static View find(Activity activity, String idOrText) {
        List<View> found = new ArrayList<>();
        for (View window : windows(activity)) {
            find(window, idOrText, found);
        }
        if (found.isEmpty()) {
            throw new AssertionError("no view '" + idOrText + "' on " + text(activity));
        }
        // The one on the screen, as a finger finds it (another may lie on a pager's page beside it).
        for (View view : found) {
            if (view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        return found.get(0);
    }

    private static void find(View view, String idOrText, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() > 0 && idOrText.equals(idName(view))
                || view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), idOrText, found);
            }
        }
    }

    /** Types into the view with that id or text, or into the first input inside it (an input frame). */
    public static void type(Activity activity, String idOrText, String text) {
        View view = find(activity, idOrText);
        reach(view);
        while (!(view instanceof EditText) && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = firstInput((ViewGroup) view);
        }
        ((TextView) view).setText(text);
        idle(100);
    }

    private static View firstInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText || child instanceof ViewGroup && firstInput((ViewGroup) child) != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view with that id or text as a finger does (see {@link #tap(View)}). */
    public static void tap(Activity activity, String idOrText) {
        tap(find(activity, idOrText));
    }

    /**
     * Taps a view as a finger does: its screen must be in front, with no permission prompt waiting
     * for an answer, and it must be shown (it and its ancestors visible); its scrolling ancestors
     * scroll to it, then it must measure more than 0, show some part inside its window and lie under
     * no window on top that takes the touch; the tap goes to it or its nearest clickable ancestor,
     * which must be enabled (a disabled one takes the touch and does nothing), or to the list whose
     * row it is. A view on the way that takes touches itself (a touch listener, an onTouchEvent of the
     * app's or a library's own, or a text whose words hold a link) gets a finger's down and up at the
     * view's centre (on such a text, on its first link), through its window.
     */
    public static void tap(View view) {
        inFront(activityOf(view), "a finger can't reach " + describeView(view));
        if (prompt() != null) {
            throw new AssertionError("a finger can't reach " + describeView(view) + ": Android's prompt asks to allow "
                    + String.join(", ", prompt()));
        }
        reach(view);
        View touched = view;
        boolean touches = takesTouches(view) || linkIn(view) != null;
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
            touches |= takesTouches(view);
        }
        if (!view.isEnabled()) {
            throw new AssertionError("a finger's tap does nothing on " + describeView(touched) + ": "
                    + (view == touched ? "it is disabled" : describeView(view) + " that takes it is disabled"));
        }
        if (touches) {
            touch(touched);
        } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            // A row of a list: the list clicks its item.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle(100);
        drawFrames(view.getRootView());
    }

    /** Fails, saying why, when the screen is one of the app's that is not in front. */
    private static void inFront(Activity screen, String why) {
        Activity front = front();
        if (screen != null && (controllerOf(screen) != null || screen.isFinishing() || screen.isDestroyed()) && screen != front) {
            throw new AssertionError(why + ": its screen " + screen.getClass().getSimpleName()
                    + " is not in front" + (front != null ? ", " + front.getClass().getSimpleName() + " is" : ""));
        }
    }

    /** The screen a view belongs to (a dialog's or popup's is the screen that shows it), or null. */
    private static Activity activityOf(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Whether the view takes touches itself: a touch listener, or an onTouchEvent of the app's or a library's own. */
    private static boolean takesTouches(View view) {
        if (shadowOf(view).getOnTouchListener() != null) {
            return true;
        }
        for (Class<?> type = view.getClass(); !type.getName().matches("(android|androidx|com\\.google\\.android)\\..*"); type = type.getSuperclass()) {
            try {
                type.getDeclaredMethod("onTouchEvent", MotionEvent.class);
                return true;
            } catch (NoSuchMethodException e) {
                // Not here: its superclass's.
            }
        }
        return false;
    }

    /**
     * A finger's down, then up a moment later, at the view's centre (on a text's words that hold a
     * link, on the first link), dispatched through its window.
     */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float[] link = linkIn(view);
        float x = at[0] + (link != null ? link[0] : view.getWidth() / 2f);
        float y = at[1] + (link != null ? link[1] : view.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Where the first link lies in a text's words that a touch opens (a link movement), in the view, or null. */
    private static float[] linkIn(View view) {
        TextView text = view instanceof TextView ? (TextView) view : null;
        if (text == null || !(text.getMovementMethod() instanceof LinkMovementMethod) || !(text.getText() instanceof Spanned) || text.getLayout() == null) {
            return null;
        }
        Spanned words = (Spanned) text.getText();
        ClickableSpan[] links = words.getSpans(0, words.length(), ClickableSpan.class);
        if (links.length == 0) {
            return null;
        }
        int middle = (words.getSpanStart(links[0]) + words.getSpanEnd(links[0])) / 2;
        int line = text.getLayout().getLineForOffset(middle);
        return new float[] {text.getTotalPaddingLeft() - text.getScrollX() + text.getLayout().getPrimaryHorizontal(middle),
                text.getTotalPaddingTop() - text.getScrollY() + (text.getLayout().getLineTop(line) + text.getLayout().getLineBottom(line)) / 2f};
    }

    /**
     * Runs the scrolls that drawn frames would run (a pager's slide to the tab tapped, a scroll
     * view's smooth scroll): Robolectric draws no frame, so they would never go on.
     */
    public static void drawFrames(View root) {
        for (int i = 0, still = 0; i < 60 && still < 2; i++) {
            idle(16);
            still = computeScrolls(root) ? 0 : still + 1;
        }
    }

    private static boolean computeScrolls(View view) {
        int x = view.getScrollX();
        int y = view.getScrollY();
        view.computeScroll();
        boolean moved = x != view.getScrollX() || y != view.getScrollY();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                moved |= computeScrolls(group.getChildAt(i));
            }
        }
        return moved;
    }

    /** Scrolls the view's scrolling ancestors to it and fails when a finger could not reach it. */
    private static void reach(View view) {
        String why = null;
        if (!view.isShown()) {
            why = "it is not shown";
        } else {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle(100);
            if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                why = view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in a window of "
                        + view.getRootView().getWidth() + "x" + view.getRootView().getHeight();
            }
        }
        if (why == null) {
            why = coveredBy(view);
        }
        if (why != null) {
            throw new AssertionError("a finger can't reach " + describeView(view) + ": " + why);
        }
    }

    private static String describeView(View view) {
        return view.getClass().getSimpleName() + " '" + idName(view) + (view instanceof TextView ? "' " + ((TextView) view).getText() : "'");
    }

    /**
     * Why a window of the screen on top of the view's own takes the touch meant for it, or null: a
     * modal one (a dialog, a focusable popup) takes every touch, another one those inside it.
     */
    private static String coveredBy(View view) {
        if (!(view.getRootView().getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        for (View window : windowsWith(view.getRootView())) {
            if (window == view.getRootView()) {
                return null;
            }
            int flags = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) window.getLayoutParams()).flags : 0;
            if (!window.isShown() || (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            window.getLocationOnScreen(at);
            if (modal || new Rect(at[0], at[1], at[0] + window.getWidth(), at[1] + window.getHeight()).contains(x, y)) {
                List<String> lines = new ArrayList<>();
                describe(window, lines);
                return "a " + (modal ? "modal " : "") + "window on top covers it: " + String.join(" / ", lines);
            }
        }
        return null;
    }
}
