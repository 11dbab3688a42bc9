#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Turns the aar files that
# maven-dependency-plugin copied into target/aars (+ target/aars-test) into what javac, surefire and
# Robolectric need:
#   - classes.jar (+ libs/*.jar) of every aar  -> target/classes (test-only aars -> target/test-classes)
#   - library res/ made digestible for Debian's aapt 1 (v0.2-debian, framework API 29), then
#     aapt -> target/generated-sources/r/**/R.java (app + every library package) and target/resources.ap_
#   - src/main/c/*.c -> target/native/libapi_config.so (JNI; on java.library.path for surefire)
# usage: prepare-android.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK ANDROID_ALL_JAR API_SERVER_URL
set -euo pipefail
BASE=$1; T=$2; FW=$3; ANDROID_ALL=$4; API_SERVER_URL=$5
EXP=$T/aar-exploded          # one directory per aar
GEN=$T/generated-sources/r   # R.java source root (registered by exec-maven-plugin <sourceRoot>)
rm -rf "$EXP" "$GEN" "$T/resources.ap_"
mkdir -p "$EXP" "$GEN" "$T/classes" "$T/test-classes" "$T/native"

# 1. explode aars
explode() { # $1=aar  $2=where its classes go
  local name d j; name=$(basename "$1" .aar); d=$EXP/$name
  mkdir -p "$d"; unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
MAIN_AARS=()
for a in "$T"/aars/*.aar; do explode "$a" "$T/classes"; MAIN_AARS+=("$(basename "$a" .aar)"); done
for a in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] && continue      # already handled as a main aar
  explode "$a" "$T/test-classes"
done

# 2. rewrite library resources that aapt 1 / the API-29 framework cannot compile (all rewrites are
#    semantics-preserving except 2f, which only touches Material 3 dynamic-colour values in values-v31)
RES_ARGS=(-S "$BASE/src/main/res")   # app first: with several -S, aapt gives the first one precedence
PKGS=()
for n in "${MAIN_AARS[@]}"; do
  d=$EXP/$n
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res")
  # 2a. <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  # 2b. format="..." on a reference to a framework attr inside <declare-styleable> (aapt2 ignores it,
  #     aapt 1 treats it as a redefinition: 'Attribute "android:alpha" has already been defined')
  # 2c. <attr name="android:lStar"/> (API 31 attr, unknown to the API 29 framework-res.apk) is dropped;
  #     tools/patch-r.py puts it back into the generated R.styleable arrays with its real id
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # 2d. forward references @id/x to ids declared later in the same layout (aapt 1 wants @+id/x)
  # 2e. (above, last sed) fractions in <dimen>: aapt 1 only accepts them as <item type="dimen">
  find "$d/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
  # 2f. @android:color/system_<palette>_<shade> (API 31 dynamic colours, only in material's values-v31 /
  #     color-v31) -> a fixed grey of the same lightness (shade 0 = white ... 1000 = black)
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e \
    's{\@android:color/system_[a-z]+\d?_(\d+)}{my $g=int(255*(1-$1/1000)+0.5); sprintf("#FF%02X%02X%02X",$g,$g,$g)}ge'
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.zenrelin.app' | paste -sd:)

# 3. aapt: R.java for com.zenrelin.app and every library package, plus the binary resource table
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"

# 4. put the dropped framework attr back into the generated styleables, with its public id read from
#    android.R.attr of the android-all jar the tests run on (0x01010647; public ids never change)
LSTAR=$(javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.* int lStar = \([0-9]*\);/\1/p')
[ -n "$LSTAR" ] || { echo "prepare-android: android.R.attr.lStar not found in $ANDROID_ALL" >&2; exit 1; }
python3 "$BASE/tools/patch-r.py" "$GEN" "ColorStateListItem:lStar:$(printf '0x%08x' "$LSTAR")"

# 5. the app's JNI library
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in "$BASE"/src/main/c/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -DAPI_SERVER_URL="\"$API_SERVER_URL\"" -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
      -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
echo "prepare-android: ${#MAIN_AARS[@]} aars, $(echo "$EXTRA" | tr : '\n' | wc -l) library R packages, $(find "$GEN" -name R.java | wc -l) R.java"
