#!/usr/bin/env python3
"""Build step between Maven and Debian's aapt: unpacks the AAR dependencies, puts their classes on the
class path, drops the attr definitions that support 28 and AndroidX both make, and makes R and the
resource package (target/resources.ap_) that Robolectric reads.  Usage: android.py <project dir>"""
import os, re, subprocess, sys, zipfile

base = sys.argv[1]
target = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aars(scope):
    root = os.path.join(target, 'aar', scope)
    found = []
    for d, _, files in os.walk(root):
        found += [os.path.relpath(os.path.join(d, f), root) for f in files if f.endswith('.aar')]
    return root, sorted(found)


def unpack(root, rel, classes_dir):
    out = os.path.join(target, 'aar-unpacked', rel[:-4])
    stamp = os.path.join(out, '.unpacked')
    if not os.path.exists(stamp):
        with zipfile.ZipFile(os.path.join(root, rel)) as z:
            z.extractall(out)
        for d, _, files in os.walk(out):
            for f in files:
                if f.endswith('.jar'):
                    with zipfile.ZipFile(os.path.join(d, f)) as j:
                        j.extractall(classes_dir, [n for n in j.namelist() if not n.startswith('META-INF')])
        open(stamp, 'w').close()
    return out


ATTR = re.compile(r'<attr\b[^>]*?(/>|>)', re.S)
NAME = re.compile(r'\bname="([^"]+)"')


def dedupe(res, defined):
    """Drops attr definitions (a format, enums or flags) of names an earlier library already defined."""
    mine = set()
    for d, _, files in os.walk(res):
        if not os.path.basename(d).startswith('values'):
            continue
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            out, pos, changed = [], 0, False
            for m in ATTR.finditer(text):
                if m.start() < pos:
                    continue
                name = NAME.search(m.group(0))
                end = m.end() if m.group(1) == '/>' else text.index('</attr>', m.end()) + len('</attr>')
                elem = text[m.start():end]
                if not name or name.group(1).startswith('android:'):
                    continue
                is_def = 'format=' in m.group(0) or m.group(1) == '>'
                if is_def and name.group(1) in defined:
                    styleable = text.rfind('<declare-styleable', 0, m.start()) > text.rfind('</declare-styleable>', 0, m.start())
                    out += [text[pos:m.start()], '<attr name="%s"/>' % name.group(1) if styleable else '']
                    pos, changed = end, True
                elif is_def:
                    mine.add(name.group(1))
            if changed:
                out.append(text[pos:])
                open(path, 'w', encoding='utf-8').write(''.join(out))
    defined |= mine


def main():
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    root, main_aars = aars('main')
    troot, test_aars = aars('test')
    # support and third-party libraries first, AndroidX last: the first definition of a resource wins
    main_aars.sort(key=lambda r: r.startswith('androidx') or r.startswith('io/michaelrocks') or r.startswith('com/hbb20'))
    dirs = [unpack(root, r, classes) for r in main_aars]
    for r in test_aars:
        if r not in main_aars:
            unpack(troot, r, test_classes)
    res, assets, packages, defined = [], [], [], set()
    for d in dirs:
        if os.path.isdir(os.path.join(d, 'res')):
            dedupe(os.path.join(d, 'res'), defined)
            res.append(os.path.join(d, 'res'))
        if os.path.isdir(os.path.join(d, 'assets')):
            assets.append(os.path.join(d, 'assets'))
        rtxt = os.path.join(d, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
            packages.append(pkg)
    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(base, 'src/main/res')]
    for r in res:
        cmd += ['-S', r]
    for a in assets:
        cmd += ['-A', a]
    cmd += ['--extra-packages', ':'.join(packages), '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)


main()
