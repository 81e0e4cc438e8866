#!/usr/bin/env python3
"""Pins the app's resources to the ids AppResources.java gives them.

Run by the build before aapt: python3 pin_resources.py AppResources.java OUT_DIR JAVA_DIR RES_DIR...
Writes OUT_DIR/values/public.xml (every resource a RES_DIR defines that AppResources names, at
AppResources' number) and OUT_DIR/values/ids.xml (every id the code or a layout names, so that
aapt defines each pinned id).
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

TYPES = {"Anim": "anim", "Attr": "attr", "Color": "color", "Dimen": "dimen", "Drawable": "drawable",
         "Id": "id", "Layout": "layout", "Xml": "xml", "Str": "string", "Style": "style"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "drawable": "drawable", "integer": "integer", "bool": "bool", "string-array": "array",
              "integer-array": "array", "array": "array", "plurals": "plurals"}


def app_ids(path):
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = TYPES.get(m.group(1))
            continue
        m = re.match(r"\s*public static final int (\w+)=(0x[0-9a-f]+);", line)
        if m and kind:
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def defined(res_dirs):
    found, ids = set(), set()
    for res in res_dirs:
        for d in sorted(os.listdir(res)):
            folder = os.path.join(res, d)
            kind = d.split("-")[0]
            for f in sorted(os.listdir(folder)):
                path = os.path.join(folder, f)
                if kind == "values":
                    for el in ET.parse(path).getroot():
                        if el.tag == "declare-styleable":
                            found.update(("attr", a.get("name")) for a in el if a.tag == "attr")
                        elif el.tag == "item" and el.get("type") == "id":
                            ids.add(el.get("name"))
                        elif el.tag == "item" and el.get("type"):
                            found.add((el.get("type"), el.get("name")))
                        elif el.tag in VALUE_TAGS:
                            found.add((VALUE_TAGS[el.tag], el.get("name")))
                else:
                    found.add((kind, f.split(".")[0]))
                    if f.endswith(".xml"):
                        ids.update(re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()))
    return found, ids


def main():
    table, out, java, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
    ids = app_ids(table)
    found, layout_ids = defined(res_dirs)
    code_ids = set()
    for root, _, files in os.walk(java):
        for f in files:
            if f.endswith(".java"):
                code_ids.update(re.findall(r"\bR\.id\.(\w+)", open(os.path.join(root, f), encoding="utf-8").read()))
    all_ids = sorted(layout_ids | code_ids)
    found.update(("id", i) for i in all_ids)
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in all_ids)
        f.write("</resources>\n")
    with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for kind, name in sorted(found):
            number = ids.get((kind, name.replace(".", "_")))
            if number:
                f.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, name, number))
        f.write("</resources>\n")


if __name__ == "__main__":
    main()
