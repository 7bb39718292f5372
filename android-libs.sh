#!/usr/bin/env bash
# Build step (Maven's generate-sources): puts the classes of the AARs that Maven copied to target/aars on the
# class paths (main ones in target/classes, test ones in target/test-classes) and, with Debian's aapt, makes the
# library R classes and the resources.ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes $t/tmp
pkgs=()
res=()
for aar in $t/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  out=$t/test-classes
  [ -e "$t/aars/main/$name.aar" ] && out=$t/classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  # Amplify's resources are those of its developer menu (appcompat, fragments), which is left off.
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ] && [[ $name != com.amplifyframework.* ]]; then
    # Debian's aapt (v1) rejects <id name=".."/>, does not know android:lStar nor navigation graphs.
    rm -rf "$dir"/res/navigation*
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
