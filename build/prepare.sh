#!/usr/bin/env bash
# Runs in Maven's generate-sources phase:
#  1. unpacks each AAR that copy-dependencies put in target/aars-main (target/aars-test) and its
#     classes.jar and libs/*.jar into target/classes (target/test-classes), where Maven's class paths see them;
#  2. lays in target/generated-sources/app the files of src/main/java that build/left-out.txt does not list;
#  3. links src/main/res with the AARs' resources by Debian's aapt into R and target/resources.ap_,
#     gives each library package a thin R, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs (the class folders are laid anew each build, so that no class of a file now left out stays)
rm -rf "$T/classes" "$T/test-classes"
# AARs of versions that the pom no longer names
for x in "$T"/aar/*/; do
  [ -d "$x" ] || continue; n=$(basename "$x")
  [ -e "$T/aars-main/$n.aar" ] || [ -e "$T/aars-test/$n.aar" ] || rm -rf "$x"
done
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aars-$kind/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar/$(basename "$aar" .aar)
    [ -f "$out/.aar-$(basename "$x")" ] && continue
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*' 'module-info.class' || [ $? -eq 11 ]; fi
      # Kotlin finds top-level functions (viewModelScope, lifecycleScope) through these
      if [ -f "$jar" ]; then unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
    done
    touch "$out/.aar-$(basename "$x")"
  done
done

# 2. the compiled sources
APP=$T/generated-sources/app
rm -rf "$APP"; mkdir -p "$(dirname "$APP")"; cp -al src/main/java "$APP"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/left-out.txt | { grep -v '^$' || true; } | (cd "$APP" && xargs -r rm -f)

# 3. resources
RES=$T/aar-res; rm -rf "$RES"; mkdir -p "$RES"
args=(-S src/main/res)
pkgs=()
for x in "$T"/aar/*/; do
  n=$(basename "$x")
  p=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$x/AndroidManifest.xml")
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$x/res" ] || continue
  cp -r "$x/res" "$RES/$n"
  # what aapt v1 does not read
  find "$RES/$n" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    my %m; while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 }
    s{<macro name="[^"]+">[^<]*</macro>}{}g;
    s{\@macro/([\w.]+)}{$m{$1} // $&}ge;'
  find "$RES/$n" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r perl -0pi -e '
    my %seen; s{"\@(\+?)id/([\w.]+)"}{ my $r = ($1 || !$seen{$2}++) ? "\"\@+id/$2\"" : "\"\@id/$2\""; $seen{$2}=1; $r }ge;'
  args+=(-S "$RES/$n")
done
# the project's own packages that the code imports R from get a thin R too
pkgs+=($( { grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R\b' src/main/java || true; } | sed 's/^import //; s/\.R$//' | sort -u))
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"
APPR=$GEN/com/lanlatix/weparty/R.java
sed -i 's/public static final class/public static class/' "$APPR"
types=$(perl -ne 'print "$1\n" if /public static class (\w+)/' "$APPR")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = com.lanlatix.weparty ] && continue
  [ -f "$APP/${p//.//}/R.java" ] && continue
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.lanlatix.weparty.R.$t {}"; done
    echo "}"; } > "$f"
done
# the project's own packages whose R the compiled code names (qualified, or bare in a file that
# imports no R) and that hold no R.java get a thin R too
for p in $( { grep -rhoE '\bcom\.lanlatix(\.[a-z][A-Za-z0-9_]*)+\.R\b' "$APP" | sed 's/\.R$//'
             find "$APP" -name '*.kt' -o -name '*.java' | xargs perl -0ne 'print "$1\n" if /\bR\.(?:id|string|color|dimen|drawable|layout|style|styleable|array|anim|attr|raw|font|mipmap|plurals|integer|bool|xml|animator)\b/ && !/^import\s+[\w.]+\.R(\s|;|$)/m && /^package\s+([\w.]+)/m'
           } | sort -u); do
  [ "$p" = com.lanlatix.weparty ] && continue
  [ -f "$APP/${p//.//}/R.java" ] && continue
  f=$GEN/${p//.//}/R.java; [ -f "$f" ] && continue; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends com.lanlatix.weparty.R.$t {}"; done
    echo "}"; } > "$f"
done
mkdir -p "$T/assets" "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.lanlatix.weparty
EOP
