#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK; Debian's aapt v1 + framework-res).
#  1. unpack the AARs listed in BUILD_DIR/aar/{main,test}.order (dependency:build-classpath,
#     local repo replaced by @R@) into BUILD_DIR/aar/x/<g>/<a>/<v>/; their classes.jar and
#     libs/*.jar into target/classes (main) or target/test-classes (test-only AARs);
#     rewrite aapt2-only syntax in their res/ for aapt v1 (aar-res-fix.pl)
#  2. generate the public framework resources of API 30-35 (tools/gen_android_supplement.py over
#     android-all) and compile them into an apk with package id 0x01, given to aapt as a second
#     -I next to the API-29 framework-res
#  3. aapt: src/main/res + every main AAR's res/ (class-path order, app first) ->
#     BUILD_DIR/resources.ap_ (Robolectric's android_resource_apk) + app R.java; every AAR
#     package gets a small R.java whose nested classes extend the app's.
# usage: aapt.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK [R_PACKAGE...]
#  (env M2_REPO: local repository; ANDROID_ALL: android-all version)
#  each further R_PACKAGE that the code names also gets an R extending the app's.
set -euo pipefail
base=$1; out=$2; fw=$3; shift 3
tools=$(cd "$(dirname "$0")" && pwd)
x=$out/aar/x
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$out/test-classes" "$out/assets"

extract() { # zip dest [exclude-glob]
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" ${3:+-x "$3"} 2>/dev/null || [ $? = 11 ] # 11: all excluded
  else (cd "$2" && jar xf "$1"); fi
}
aars() { # kind -> unpacked dirs in class-path order
  [ -s "$out/aar/$1.order" ] || return 0
  local f files; IFS=: read -r -a files < "$out/aar/$1.order" || true
  for f in "${files[@]}"; do echo "$x/$(dirname "${f#@R@/}")"; done
}
mapfile -t main < <(aars main)

key=$(cat "$out/aar/main.order" "$out/aar/test.order" 2>/dev/null; cksum "$tools/aar-res-fix.pl")
if [ "$(cat "$x/.stamp" 2>/dev/null)" != "$key" ]; then
  rm -rf "$x"
  for kind in main test; do
    classes=$out/classes; [ $kind = test ] && classes=$out/test-classes
    IFS=: read -r -a files < "$out/aar/$kind.order" || true
    for f in "${files[@]}"; do
      d=$x/$(dirname "${f#@R@/}")
      [ -d "$d" ] && continue
      extract "${f/#@R@/$M2_REPO}" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && extract "$j" "$classes" 'META-INF/*'
      done
    done
  done
  resdirs=(); for d in "${main[@]}"; do [ -d "$d/res" ] && resdirs+=("$d/res"); done
  [ ${#resdirs[@]} -gt 0 ] && perl "$tools/aar-res-fix.pl" "${resdirs[@]}"
  echo "$key" > "$x/.stamp"
fi

# aapt warns on every lookup that crosses into the supplement: expected, not printed
quiet() { grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|Entry identifier 0x[0-9a-f]+ is larger than entry count|Package not found for resource #0101|has no default translation' >&2 || true; }

sup=$out/aar/android-supplement.apk
if [ ! -f "$sup" ] || [ "$tools/gen_android_supplement.py" -nt "$sup" ]; then
  sd=$out/aar/android-supplement; rm -rf "$sd"
  python3 "$tools/gen_android_supplement.py" \
    "$M2_REPO/org/robolectric/android-all/$ANDROID_ALL/android-all-$ANDROID_ALL.jar" "$fw" "$sd" 2> >(grep -v "resources written" >&2 || true)
  aapt package -f -x -M "$sd/AndroidManifest.xml" -S "$sd/res" -F "$sup" 2> >(quiet)
fi

res=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
pkgs=("$@")
for d in "${main[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" -I "$sup" \
  "${res[@]}" "${assets[@]}" \
  -J "$gen" -F "$out/resources.ap_" 2> >(quiet)

# One full R for the app package (comments dropped, nested classes made non-final); each AAR
# package gets an R whose nested classes extend the app's, so javac/kotlinc see the same
# constants and the AARs' bytecode (getstatic androidx/core/R$id.x) resolves via the superclass.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
appR=$gen/${app//.//}/R.java
perl -0pi -e 's{/\*.*?\*/}{}gs; s{^\s*\n}{}gm; s{public static final class}{public static class}g' "$appR"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$appR")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  mkdir -p "$gen/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done
    echo "}"; } > "$gen/${pkg//.//}/R.java"
done
