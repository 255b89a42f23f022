#!/usr/bin/env python3
"""Rewrite AAR res/values*/*.xml (compiled for aapt2) into what aapt v1 accepts.
   usage: fix-aar-res.py <res-dir>...   (edits files in place; run on extracted copies only)"""
import re, sys, pathlib

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
# <attr format="float" name="android:alpha"/> : aapt v1 treats a format on a framework attr as a redefinition
ANDROID_ATTR_FMT = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>|<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'<attr\s+name="([^"]+)"\s*/>')
ATTR_ANY = re.compile(r'<attr\b[^>]*\bname="([^"]+)"')

def dedupe(m):
    head, body, tail = m.group(1), m.group(2), m.group(3)
    seen = set()
    out, pos = [], 0
    for a in ATTR_ANY.finditer(body):
        name = a.group(1)
        ref = ATTR_REF.match(body, a.start())
        if name in seen and ref:
            out.append(body[pos:a.start()]); pos = ref.end()
        seen.add(name)
    out.append(body[pos:])
    return head + ''.join(out) + tail

def fix(text):
    text = ID_TAG.sub(lambda m: '<item type="id" name="%s"/>' % m.group(1), text)
    text = ANDROID_ATTR_FMT.sub(lambda m: '<attr name="%s"/>' % (m.group(1) or m.group(2)), text)
    text = STYLEABLE.sub(dedupe, text)
    return text

# aapt v1 rejects a forward "@id/x" reference to an id declared later in the same layout
# ("@+id/x" there); aapt2 does not. "@+id/" is always safe.
FWD_ID = re.compile(r'="@id/')

for res in sys.argv[1:]:
    for f in pathlib.Path(res).glob('*/*.xml'):
        if f.parent.name.startswith('values'):
            continue
        t = f.read_text(encoding='utf-8')
        n = FWD_ID.sub('="@+id/', t)
        if n != t:
            f.write_text(n, encoding='utf-8')
    for f in pathlib.Path(res).glob('values*/*.xml'):
        t = f.read_text(encoding='utf-8')
        n = fix(t)
        if n != t:
            f.write_text(n, encoding='utf-8')
