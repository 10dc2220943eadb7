#!/usr/bin/env python3
"""Recomputes the compile set: the first-commit files that compile together, closed under references.

Run from the project's root after `mvn generate-sources` (it needs target/generated-sources/r and target/classes
with menudrawer's classes). It compiles src/main/java + stubs/sdk + R with javac, drops every file with an error,
and repeats until what is left compiles; then it writes the dropped files into pom.xml's compiler <excludes>
(between the EXCLUDES-BEGIN/END markers). Prints how many files compile and how many stay out.
"""
import os, re, subprocess, sys, tempfile

ROOT = os.getcwd()
SRC = os.path.join(ROOT, "src/main/java")


def classpath():
    out = subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=/dev/stdout",
                          "-Dmdep.includeScope=compile"], capture_output=True, text=True).stdout.strip()
    return out.splitlines()[-1] + os.pathsep + os.path.join(ROOT, "target/aar/menudrawer/classes.jar")


def javac(files, cp):
    with tempfile.TemporaryDirectory() as tmp:
        lst = os.path.join(tmp, "files.txt")
        with open(lst, "w") as f:
            f.write("\n".join(files))
        r = subprocess.run(["javac", "-J-Xmx3g", "-encoding", "UTF-8", "-proc:none", "-nowarn", "-implicit:none",
                            "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "-d", os.path.join(tmp, "out"),
                            "-cp", cp, "@" + lst], capture_output=True, text=True)
        return {m.group(1) for m in re.finditer(r"^(/\S+\.java):\d+: error:", r.stdout + r.stderr, re.M)}


def main():
    cp = classpath()
    extra = []
    for d in ("stubs/sdk", "target/generated-sources/r"):
        for dp, _, fs in os.walk(os.path.join(ROOT, d)):
            extra += [os.path.join(dp, f) for f in fs if f.endswith(".java")]
    mine = sorted(os.path.join(dp, f) for dp, _, fs in os.walk(SRC) for f in fs if f.endswith(".java"))
    # gaopin/R$styleable.java is a second copy of the R.styleable that aapt writes into gaopin.R
    out = {f for f in mine if f.endswith("gaopin/R$styleable.java")}
    while True:
        bad = javac([f for f in mine if f not in out] + extra, cp)
        bad_extra = [f for f in bad if not f.startswith(SRC)]
        if bad_extra:
            sys.exit("errors outside src/main/java: " + ", ".join(sorted(bad_extra)[:5]))
        if not bad:
            break
        out |= bad
        print(f"  dropped {len(bad)} more, {len(mine) - len(out)} left", flush=True)
    rel = sorted(os.path.relpath(f, SRC) for f in out)
    pom = open("pom.xml", encoding="utf-8").read()
    lines = "".join(f"          <exclude>{p}</exclude>\n" for p in rel)
    pom = re.sub(r"(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)", lambda m: m.group(1) + lines + m.group(2).lstrip("\n"),
                 pom, flags=re.S)
    open("pom.xml", "w", encoding="utf-8").write(pom)
    print(f"compile set: {len(mine) - len(out)} of {len(mine)} first-commit files compile; {len(out)} listed out")


if __name__ == "__main__":
    main()
