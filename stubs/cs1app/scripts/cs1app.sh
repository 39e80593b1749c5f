#!/usr/bin/env bash
# Stand-in for the course's tool script (CS1APP_MAIN_SCRIPT), which drives the Android SDK and a
# phone. There is no SDK or phone here: the "device" is a marker process that stands for the
# emulator, and in Android mode an app's output goes to a log file that `logcat` streams.
# Sub-commands: adbDevices, runEmulator, logcat [ARGS], newApp APP, addClass APP CLASS,
# runApp APP SERIAL, killApp PID.
set -u
state="${CS1APP_ROOT:-/tmp}/device"
mkdir -p "$state"
emulator_pid() {
  local pid
  pid=$(cat "$state/emulator.pid" 2>/dev/null) && kill -0 "$pid" 2>/dev/null && echo "$pid"
}
java_home="${CS1APP_JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}"

case "${1:-}" in
  adbDevices)
    echo "List of devices attached"
    if emulator_pid >/dev/null; then printf 'emulator-5554\tdevice\n'; fi
    ;;
  runEmulator)
    echo $$ > "$state/emulator.pid"
    exec sleep infinity
    ;;
  logcat)
    if [ "${2:-}" = "-b all -c" ]; then : > "$state/logcat.txt"; exit 0; fi
    touch "$state/logcat.txt"
    until pid=$(emulator_pid); do sleep 0.2; done # waits for the device, as adb does
    exec tail -n +1 -F --pid="$pid" "$state/logcat.txt" 2>/dev/null
    ;;
  newApp)
    app=$2
    mkdir -p "$app/bin" "$app/lib" "$app/res" "$app/src/cs1/$app"
    cp "${CS1APP_JAR:?}" "$app/lib/cs1app.jar"
    if [ -n "${CS1APP_USE_ANDROID:-}" ]; then
      printf '<manifest package="cs1.%s"/>\n' "$app" > "$app/AndroidManifest.xml"
    fi
    cat > "$app/src/cs1/$app/$app.java" <<JAVA
package cs1.$app;

public class $app
{
    public static void main(String[] args)
    {
        System.out.println("Hello from $app");
    }
}
JAVA
    echo "Created app $app"
    ;;
  addClass)
    app=$2 class=$3
    cat > "src/cs1/$app/$class.java" <<JAVA
package cs1.$app;

public class $class
{
}
JAVA
    ;;
  runApp)
    app=$2
    "$java_home/bin/javac" -d bin src/cs1/"$app"/*.java || exit 1
    if [ -z "${CS1APP_USE_ANDROID:-}" ]; then
      exec "$java_home/bin/java" -cp bin "cs1.$app.$app"
    fi
    # On the device the app's output goes to the log.
    { "$java_home/bin/java" -cp bin "cs1.$app.$app" 2>&3 \
        | sed -u "s|^|I/System.out( $$): |" >> "$state/logcat.txt"; } 3>&1 \
      | sed -u "s|^|W/System.err( $$): |" >> "$state/logcat.txt"
    ;;
  killApp)
    kill "$2"
    ;;
  *)
    echo "usage: $0 adbDevices|runEmulator|logcat|newApp|addClass|runApp|killApp ..." >&2
    exit 2
    ;;
esac
