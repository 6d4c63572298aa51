#!/usr/bin/env bash
# res <target>: unzips each AAR of <target>/aars into <target>/aar/<name>, rewrites what aapt v1 refuses in library
#   res, and lists the AARs' packages in <target>/aar/packages.txt.
# classes <target>: unzips each AAR's classes.jar and libs/*.jar into <target>/classes.
set -euo pipefail
step=$1 t=$2
# done already when nothing in aars is newer than the marker
[ -f "$t/aar/$step.done" ] && [ -z "$(find "$t/aars" -newer "$t/aar/$step.done")" ] && exit 0
if [ "$step" = res ]; then
  rm -rf "$t/aar"; mkdir -p "$t/aar"
  for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1
  done | sort -u > "$t/aar/packages.txt"
else
  mkdir -p "$t/classes"
  for d in "$t"/aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
  done
fi
touch "$t/aar/$step.done"
