"""Writes each AAR's R class from its R.txt, with the ids that aapt gave the merged resource table."""
import os, re, sys

merged_txt, aar_dir, out_dir = sys.argv[1:4]

def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, rtype, name, value = parts
            symbols[(rtype, name)] = (kind, value.strip())
    return symbols

merged = read_symbols(merged_txt)
app_packages = set(os.listdir(out_dir))
for aar in sorted(os.listdir(aar_dir)):
    r_txt = os.path.join(aar_dir, aar, "R.txt")
    manifest = os.path.join(aar_dir, aar, "AndroidManifest.xml")
    if not (os.path.isfile(r_txt) and os.path.isfile(manifest)) or os.path.getsize(r_txt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    path = os.path.join(out_dir, *package.split("."), "R.java")
    if os.path.exists(path):
        continue
    types = {}
    for (rtype, name), (kind, _) in read_symbols(r_txt).items():
        value = merged.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))[1]
        types.setdefault(rtype, []).append(f"    public static final {kind} {name} = {value};")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for rtype in sorted(types):
            out.write(f"  public static final class {rtype} {{\n" + "\n".join(sorted(types[rtype])) + "\n  }\n")
        out.write("}\n")
