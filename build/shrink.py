#!/usr/bin/env python3
"""Rebuilds the block "Files that do not compile yet" at the end of build/sources.txt: starting from
the parts' lines (everything above that block), builds, takes out each file that kotlinc or javac
names (or crashes on), and repeats until `mvn compile` succeeds. With --tests it then does the same
for build/tests-out.txt and `mvn test-compile`. Run from the project's root."""
import re, subprocess, sys

HEADING = "# Files that do not compile yet"
SELECTED = re.compile(r"/target/selected/(\S+?\.(?:kt|java))(?::\d+|:\[\d+)")
CRASH = re.compile(r"Somewhere in file \S*?/target/selected/(\S+?\.(?:kt|java))")
SELECTED_TEST = re.compile(r"/target/selected-test/(\S+?\.(?:kt|java))")

def build(goal):
    run = subprocess.run(["mvn", "-q", "-B", goal], capture_output=True, text=True, errors="replace")
    return run.returncode, run.stdout + run.stderr

lines = open("build/sources.txt").read().split("\n")
parts = lines[:lines.index(next(l for l in lines if l.startswith(HEADING)))] if any(
    l.startswith(HEADING) for l in lines) else [l for l in lines if l.strip()]
out = []
while True:
    with open("build/sources.txt", "w") as f:
        f.write("\n".join(parts).rstrip("\n") + "\n")
        f.write(HEADING + " (build/shrink.py):\n" + "".join("-" + p + "\n" for p in sorted(out)))
    code, log = build("compile")
    if code == 0:
        break
    bad = (set(SELECTED.findall(log)) | set(CRASH.findall(log))) - set(out)
    if not bad:
        sys.exit("the build fails, but names no source file:\n" + log[-3000:])
    print(f"{len(bad)} more files out", flush=True)
    out += sorted(bad)

if "--tests" in sys.argv:
    tests = []
    while True:
        with open("build/tests-out.txt", "w") as f:
            f.write("# Tests of code that is not yet in the build (paths under src/test/java).\n")
            f.write("".join(t + "\n" for t in sorted(tests)))
        code, log = build("test-compile")
        if code == 0:
            break
        bad = set(SELECTED_TEST.findall(log)) - set(tests)
        if not bad:
            sys.exit("test-compile fails, but names no test file:\n" + log[-3000:])
        tests += sorted(bad)
print(f"compiles with {len(out)} files out")
