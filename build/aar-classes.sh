#!/usr/bin/env bash
# Maven puts no AAR on a class path: unzips each AAR's classes into target/classes, makes its R class
# from R.txt (one made-up id per name), and builds the app's resources apk and R with aapt.
set -e
t=target
mkdir -p $t/classes $t/r-src $t/aar
for aar in $t/aars/*.aar; do
  x=$t/aar/$(basename "$aar" .aar)
  rm -rf "$x" && unzip -qo "$aar" classes.jar R.txt AndroidManifest.xml -d "$x" 2>/dev/null || true
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $t/classes
  if [ -s "$x/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)
    mkdir -p "$t/r-src/${pkg//.//}"
    awk -v pkg="$pkg" '
      $1 == "int" { v = ($2 == "styleable") ? $4 : sprintf("0x%x", 2130706432 + NR); b[$2] = b[$2] "public static final int " $3 " = " v ";\n" }
      $1 == "int[]" { nm = $3; ty = $2; sub(/^[^{]*/, ""); b[ty] = b[ty] "public static final int[] " nm " = " $0 ";\n" }
      END { print "package " pkg ";\npublic final class R {"; for (k in b) print "public static final class " k " {\n" b[k] "}"; print "}" }
    ' "$x/R.txt" > "$t/r-src/${pkg//.//}/R.java"
  fi
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/r-src
javac -nowarn -d $t/classes $(find $t/r-src -name R.java)
