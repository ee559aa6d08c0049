/*
 * Android service that captures the device log into timestamped text files under the app's log
 * directory. onCreate goes to the foreground on API 26 and later, creates the directory and starts
 * a thread. That thread empties the logcat buffer, runs ps, kills logcat processes owned by the
 * app's user, starts a new logcat -f child on a fresh file and, after one second, deletes files
 * named for a time over three days old. The child is kept in collectorProcess and destroyed in
 * onDestroy or before the kill pass.
 */
package com.dorbevo.common.utils.log;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.dorbevo.common.base.GlobalData;
import com.dorbevo.common.utils.file.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WatchDog extends Service {

    /**
     * One row of ps output, keeping only the user, pid, parent pid and command name columns.
     */
    class ProcessInfo {
        private String pid;
        private String ppid;
        public String user;
        public String name;

        @Override
        public String toString() {
            return "ProcessInfo{" +
                    "user='" + user + '\'' +
                    ", pid='" + pid + '\'' +
                    ", ppid='" + ppid + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Set in onCreate to the log directory path ending in a separator.
     */
    private String logDir = null;
    /**
     * Both names new log files and parses those names back into times for the expiry check, so
     * both uses depend on the same pattern.
     */
    private SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy-MM-dd HH时mm分ss秒");
    /**
     * The running logcat child, destroyed before other logcat processes are killed and when the
     * service is destroyed.
     */
    private Process collectorProcess;

    /**
     * Runs logcat -c to empty the log buffer. Both output streams are drained on their own threads
     * so that the child cannot stall on a full pipe.
     */
    private void clearLogCache() {
        Process proc = null;
        List<String> cmds = new ArrayList();
        cmds.add("logcat");
        cmds.add("-c");
        int result;

        try {
            proc = Runtime.getRuntime().exec(cmds.toArray(new String[cmds.size()]));
            Thread std = new StreamConsumer(proc.getErrorStream());
            Thread err = new StreamConsumer(proc.getInputStream());
            std.start();
            err.start();
            result = proc.waitFor();
            if (result != 0) {
                DorbevoLog.errorCaller(" clearLogCache proc.waitFor() != 0");
            }

        } catch (Exception e) {
            // errorFormatted receives the literal as its tag and logs the exception's toString as
            // the message.
            DorbevoLog.errorFormatted("clearLogCache failed", e);

        } finally {

            if (proc != null) {
                try {
                    proc.destroy();
                } catch (Exception e) {
                    DorbevoLog.errorFormatted("clearLogCache failed", e);
                }
            }
        }
    }

    /**
     * Deletes each file whose name, without its extension, parses to a time earlier than three
     * days ago. Names that fail to parse count as not expired.
     */
    private void deleteExpiredLogs() {
        File dir = new File(logDir);

        if (dir.isDirectory()) {
            File[] logs = dir.listFiles();

            for (File f : logs) {
                String date = stripFileExtension(f.getName());
                boolean isExpired = isExpiredLog(date);   // 判断文件日期是否过期
                if (isExpired) {
                    f.delete();   // 删除文件
                    DorbevoLog.debugCaller("delete expired log success,the log path is:"+f.getAbsolutePath());
                }
            }
        }
    }

    // 获取 ps 命令输出的所有进程信息
    private List listProcesses() {
        List<String> procs = new ArrayList<String>();

        Process proc = null;
        String strcmd = "ps";
        int result;

        try {
            proc = Runtime.getRuntime().exec(strcmd);
            Thread std = new StreamConsumer(proc.getErrorStream());
            Thread err = new StreamConsumer(proc.getInputStream(), procs);
            std.start();
            err.start();
            result = proc.waitFor();
            // Joining both readers after waitFor makes sure every ps line is in procs before the
            // list is returned.
            std.join();
            err.join();
            if (result != 0) {
                DorbevoLog.errorCaller("getAllProcess pro.waitFor() != 0");
            }
        } catch (Exception e) {
            DorbevoLog.errorFormatted("getAllProcess failed", e);
        } finally {

            if (proc != null) {
                try {
                    proc.destroy();
                } catch (Exception e) {
                    DorbevoLog.errorFormatted("getAllProcess failed", e);
                }
            }
        }

        return procs;
    }

    // 寻找名称为 process_name 的进程，并返回该进程的用户名
    private String findProcessUser(String process_name, List<ProcessInfo> procs) {
        // Returns the user of the first exact name match, or null when no row matches.
        for (ProcessInfo info : procs) {
            if (info.name.equals(process_name)) {
                return info.user;
            }
        }

        return null;
    }

    /**
     * Reads lines until end of stream, adding each one to out when a list was given and discarding
     * it otherwise. An IOException prints its trace and ends the thread.
     */
    class StreamConsumer extends Thread {

        InputStream is;
        List<String> out;

        StreamConsumer(InputStream is) {
            this.is = is;
        }

        StreamConsumer(InputStream is, List<String> out) {
            this.is = is;
            this.out = out;
        }

        public void run() {
            try {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line = null;

                while ( (line = br.readLine()) != null) {
                    if (out != null) {
                        out.add(line);
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    private List<ProcessInfo> parseProcessList(List<String> procs) {
        List<ProcessInfo> ret = new ArrayList<ProcessInfo>();

        for (int i = 1; i < procs.size(); i++) {
            String [] ss = procs.get(i).split(" "); // 用空格分割
            List<String> list = new ArrayList<String>();
            for (String s : ss) {
                if (!"".equals(s)) {
                    list.add(s);
                }
            }

            if (list.size() == 9) { // 有9项
                ProcessInfo pi = new ProcessInfo();
                pi.user = list.get(0);
                pi.pid = list.get(1);
                pi.ppid = list.get(2);
                pi.name = list.get(8);

                ret.add(pi);
            }
        }

        return ret;
    }


    /**
     * Kills every logcat process owned by the user of the process named after the package. If no
     * such process is listed, myUser is null and nothing is killed.
     */
    private void killLogcatProcesses(List<ProcessInfo> procs) {
        if (collectorProcess != null)
            collectorProcess.destroy();

        String myUser = findProcessUser(getPackageName(), procs);

        for (ProcessInfo info : procs) {
            if (info.name.toLowerCase().equals("logcat") && info.user.equals(myUser)) {
                android.os.Process.killProcess(Integer.parseInt(info.pid));
            }
        }
    }

    class LogCollectorThread extends Thread {

        LogCollectorThread() {
            super("log-collector-thread");
            DorbevoLog.debugCaller("log-collector-thread is create");
        }

        @Override
        public void run() {

            try {
                // Killing happens before startCollecting, so the new logcat child is not among the
                // killed processes. Any exception skips the remaining steps, including expiry
                // cleanup.
                clearLogCache();
                List<String> outs = listProcesses();
                List<ProcessInfo> pis = parseProcessList(outs);
                killLogcatProcesses(pis);
                startCollecting();

                Thread.sleep(1000);
                cleanupLogs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and later, creates a high-importance channel and calls startForeground with an
        // empty notification under id 1.
        if (Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ONE_ID = "10001";
                String CHANNEL_ONE_NAME = "Dorbevo";
                NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
                startForeground(1, notification);
        }

        // Creates the directory before the collector thread starts, because logcat -f and the
        // expiry scan both use it.
        logDir = getLogDirectory(getApplicationContext(), "log") + File.separator;
        File dir = new File(logDir);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }

        LogCollectorThread lct = new LogCollectorThread();
        lct.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops only this service's logcat child; other logcat processes keep running.
        if (collectorProcess != null) {
            collectorProcess.destroy();
        }
    }

    /**
     * Requires a dot in the name: with none, indexOf returns -1 and substring throws.
     */
    private String stripFileExtension(String dateString) {
        return dateString.substring(0, dateString.indexOf("."));
    }

    public static String getLogDirectory(Context context, String dir) {
        return FileUtil.getLogDir(context);
    }

    public void startCollecting() {
        // The name is the current time in fileNameFormat plus ".txt", and it is also stored in
        // GlobalData. A failed exec is only logged and leaves collectorProcess as it was.
        String logFilename = fileNameFormat.format(new Date()) + ".txt";
        GlobalData.getInstance().setText(logFilename);
        //创建命令
        List<String> cmds = new ArrayList();
        cmds.add("logcat");
        cmds.add("-f");
        cmds.add(logDir + File.separator + logFilename);

        try {
            collectorProcess = Runtime.getRuntime().exec(cmds.toArray(new String[cmds.size()]));
        } catch (Exception e) {
            DorbevoLog.errorFormatted("CollectorThread == >" + e.getMessage(), e);
        }
    }

    public void cleanupLogs() {
        deleteExpiredLogs();
    }

    public boolean isExpiredLog(String dateString) {
        Calendar calendar = Calendar.getInstance();

        // Field 5 is Calendar.DATE, so the cutoff is three days before now. A parse failure leaves
        // the result false.
        calendar.add(5, -3); // 需要保存的天数
        Date expDate = calendar.getTime();
        boolean isExpired = false;

        try {
            isExpired = fileNameFormat.parse(dateString).before(expDate); // 将文件日期和前面所说的日期比对
        } catch (ParseException e) {
            DorbevoLog.errorFormatted(e.getMessage(), e);
        }
        return isExpired;
    }
}
