# Makes R for the app and for each library package, and the resource APK Robolectric reads, with Debian's aapt.
set -euo pipefail; T=target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; }
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$OLDPWD/$1"); fi; }
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' $1/AndroidManifest.xml | head -1; }
res=(-S src/main/res)
for a in $T/aar/*.aar; do d=${a%.aar}
  if [ ! -e $d/.done ]; then x $a $d; for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && x $j $T/classes; done
    if [ -d $d/res ]; then   # aapt2-only syntax that aapt v1 rejects
      find $d/res -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
      find $d/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +; fi; touch $d/.done; fi
  [ -d $d/res ] && [[ $d != */support-compat-* ]] && res+=(-S $d/res); done
rm -rf $T/classes/META-INF $T/classes/module-info.class $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch -I $FW -M src/main/AndroidManifest.xml "${res[@]}" \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
for d in $T/aar/*/; do [ -s $d/R.txt ] || continue
  pkg=$(pkg $d); mkdir -p $T/generated-sources/r/${pkg//.//}
  sort -s -k2,2 $d/R.txt | awk -v pkg=$pkg 'NR==FNR{v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[$2" "$3]=v; next}
    FNR==1{print "package " pkg ";\npublic final class R {"}
    ($2" "$3) in val {if($2!=t){if(t!="")print "  }"; t=$2; print "  public static final class " t " {"}
      print "    public static final " $1 " " $3 " = " val[$2" "$3] ";"} END{if(t!="")print "  }"; print "}"}' \
    $T/R.txt - > $T/generated-sources/r/${pkg//.//}/R.java; done
mkdir -p $T/test-classes/com/android/tools; printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_resource_apk=$PWD/$T/resources.ap_" "android_custom_package=$(pkg src/main)" > $T/test-classes/com/android/tools/test_config.properties
