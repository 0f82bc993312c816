#!/usr/bin/env bash
# Maven's generate-sources step (pom.xml): unpacks the AARs that target/aars.txt lists, puts their
# classes into target/classes, packages the app's, stubs/' and the libraries' resources with Debian's
# aapt into target/resources.ap_, writes compact R classes for the app and each library package, and
# points Robolectric at the manifest and that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target
aars=$out/aars
rjava=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$aars" "$rjava"
mkdir -p "$aars" "$rjava" "$out/aapt-r" "$out/classes" "$out/test-classes/com/android/tools"

res=(-S src/main/res -S stubs/res)
libs=()
IFS=: read -ra files < "$out/aars.txt" || true
for aar in "${files[@]}"; do
  dir=$aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads resources written for aapt2 only after these rewrites.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)=$dir/R.txt")
  fi
done

# Test-only AARs (Robolectric's androidx.test) bring classes alone.
IFS=: read -ra files < "$out/test-aars.txt" || true
for aar in "${files[@]}"; do
  grep -q "$aar" "$out/aars.txt" && continue
  unzip -q -o -p "$aar" classes.jar > "$out/test-aar.jar"
  unzip -q -o "$out/test-aar.jar" -d "$out/test-classes"
done
rm -f "$out/test-aar.jar"

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${res[@]}" -F "$out/resources.ap_" -J "$out/aapt-r" --output-text-symbols "$out"
rm -rf "$out/aapt-r"

# Writes R for one package: every symbol of the merged R.txt, or only those named in a library's
# own R.txt (ids always whole, since layouts share them).
write_r() {
  local pkg=$1 names=$2 file
  file=$rjava/${pkg//.//}/R.java
  mkdir -p "$(dirname "$file")"
  awk -v pkg="$pkg" -v names="$names" '
    BEGIN { if (names != "") while ((getline line < names) > 0) { split(line, f, " "); want[f[2] " " f[3]] = 1 } }
    {
      kind = $2; name = $3
      if (names != "" && kind != "id" && !((kind " " name) in want)) next
      value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
      type = ($1 == "int[]") ? "int[]" : "int"
      if (!(kind in seen)) { seen[kind] = 1; order[++n] = kind }
      body[kind] = body[kind] "    public static final " type " " name " = " value ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$out/R.txt" > "$file"
}

write_r com.miterel.qccash ""
declare -A symbols=()
for lib in "${libs[@]}"; do
  symbols[${lib%%=*}]+=" ${lib#*=}"
done
for pkg in "${!symbols[@]}"; do
  [ "$pkg" = com.miterel.qccash ] && continue
  cat ${symbols[$pkg]} > "$out/R-$pkg.txt"
  write_r "$pkg" "$out/R-$pkg.txt"
done

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.miterel.qccash
EOF
