"""Rewrites an AAR's res folder into what aapt v1 reads: <id name> as <item type="id">, aapt2's
<macro> values put in place of their @macro references, an attr named twice in one
declare-styleable kept once, no format on android: attrs, percentages in dimen as fractions, and @+id for ids that a layout names
before it declares them."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macro = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
texts = {}
for path in files:
    text = open(path, encoding="utf-8").read()
    for name, value in macro.findall(text):
        macros[name] = value.strip()
    texts[path] = text

def dedupe_styleable(match):
    seen, lines = set(), []
    for line in match.group(0).split("\n"):
        attr = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
        if attr and attr.group(1) in seen:
            continue
        if attr:
            seen.add(attr.group(1))
        lines.append(line)
    return "\n".join(lines)

for path, text in texts.items():
    new = macro.sub("", text)
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if os.sep + "layout" in path:
        new = new.replace('"@id/', '"@+id/')
    new = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
