#!/usr/bin/env bash
# Unpacks the AARs Maven copied: their classes go on the class path (target/classes) and their
# resources, beside src/main/res, go to Debian's aapt, which writes R for every package the code
# imports and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
framework=${2:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"

res=(-S src/main/res)
# Every package whose R the code uses, besides the app's own.
packages=(com.mivizo.xconfignet com.mivizo.abtestkit com.mivizo.yrpannelkit.yrpannelkit com.victure.dorbevo_widget com.dorbevo.smart.p2p
    com.tuya.smart.baseuicomponents com.tuya.smart.bluemesh com.tuya.smart.home.service
    com.tuya.smart.rnplugin.tyrctlocalalarmmanager com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager
    com.tuya.smart.rnplugin.tyrctcurvechartview com.tuya.smart.rnplugin.tyrctmultilinechartview
    com.tuya.smart.scene.business com.tuya.smart.timer.ui com.tuya.smart.uispecs com.tuya.smart.uibizcomponents
    com.tuyasmart.stencil com.tuya.smart.intelligence.api)
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        # Libraries still built against the old support library are jetified first, as Gradle does
        # (androidx.core holds a class under android/support itself: that is no such library).
        if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/')" != 0 ] \
                && [ "$(unzip -l "$dir/classes.jar" | grep -c 'android/support/')" = 0 ]; then
            java -cp "$(ls "$out"/jetifier/*.jar | paste -sd:)" build/Jetify.java "$aar" "$out/aar-x/$name-jetified.aar"
            rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$out/aar-x/$name-jetified.aar" -d "$dir"
        fi
        # aapt rejects the <id name=.../> tag; <item type="id" name=.../> is the same resource.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
            # Nor does it take a layout's @id/ before the id is declared: @+id/ declares it.
            find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        # META-INF/*.kotlin_module tells Kotlin where a library's top-level functions are.
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
            unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
        fi
        for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$out/classes" -x 'META-INF/*'; done
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.dorbevo.home | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$extra"
# ButterKnife's R2: the same ids as R, for annotations.
sed -e 's/public final class R {/public final class R2 {/' "$out/generated-sources/r/com/dorbevo/home/R.java" \
    > "$out/generated-sources/r/com/dorbevo/home/R2.java"
