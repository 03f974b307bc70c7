#!/usr/bin/env python3
"""Stand-in for the app's servers, which can't be had here: the quote host (/list=...), the stock
API (codesearch.php, stockcode_output.php, dingyu.php, feedback.php, stock_updown.php), the news
host (getweibo.php) and the news images. The app reaches it as an HTTP proxy, so the request line
carries the whole URL; it answers by path, whatever the host, from stocks.json, news.json and
images/ beside it. Subscriptions, votes and feedback are kept in memory.

Usage: python3 stubs/stock_server.py [PORT]   (default 18080, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "stocks.json"), encoding="utf-8") as f:
    STOCKS = {s["house"] + s["id"]: s for s in json.load(f)}
with open(os.path.join(HERE, "news.json"), encoding="utf-8") as f:
    NEWS = {n["wid"]: n for n in json.load(f)}
SUBSCRIPTIONS = {}
FEEDBACK = []


def codes(stocks):
    return json.dumps([{"id": s["id"], "name": s["name"], "house": s["house"]} for s in stocks],
                      ensure_ascii=False)


def quote(code):
    s = STOCKS.get(code)
    if s is None or s.get("delisted"):
        return 'var hq_str_%s="";\n' % code
    fields = [s["name"], s["open"], s["close"], s["price"],
              max(s["open"], s["price"]), min(s["open"], s["price"])]
    return 'var hq_str_%s="%s";\n' % (code, ",".join(str(x) for x in fields))


def vote(wid, voted, updown):
    news = NEWS.get(wid)
    if news is None:
        return
    side, other = ("up_num", "down_num") if updown == "1" else ("down_num", "up_num")
    news[side] += 1
    if voted == "1":
        news[other] = max(0, news[other] - 1)


def weibo(wids, updowns):
    found = []
    for wid, updown in zip(wids.split(","), updowns.split(",")):
        if wid in NEWS:
            found.append(dict(NEWS[wid], isUp=int(updown or 0)))
    return json.dumps(found, ensure_ascii=False) if found else ""


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind="text/plain; charset=utf-8", status=200):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        path, query = url.path, parse_qs(url.query)
        if path.startswith("/list="):
            wanted = [c for c in path[len("/list="):].split(",") if c]
            self.answer("".join(quote(c) for c in wanted).encode("gbk"), "text/plain; charset=gbk")
        elif path == "/codesearch.php":
            key = query.get("sid", [""])[0]
            found = [s for s in STOCKS.values() if s["id"].startswith(key)]
            self.answer(codes(found).encode() if found else b"")
        elif path == "/stockcode_output.php":
            self.answer(codes(STOCKS.values()).encode())
        elif path == "/dingyu.php":
            sid = query.get("sid", [""])[0]
            SUBSCRIPTIONS[sid] = SUBSCRIPTIONS.get(sid, 0) + 1
            self.answer(str(SUBSCRIPTIONS[sid]).encode())
        elif path.startswith("/images/"):
            name = os.path.normpath(path.lstrip("/"))
            file = os.path.join(HERE, name)
            if name.startswith("images" + os.sep) and name.endswith(".png") and os.path.isfile(file):
                with open(file, "rb") as f:
                    self.answer(f.read(), "image/png")
            else:
                self.answer(b"", status=404)
        else:
            self.answer(b"", status=404)

    def do_POST(self):
        path = urlsplit(self.path).path
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8"),
                                             keep_blank_values=True).items()}
        if path == "/feedback.php":
            FEEDBACK.append((form.get("uid", ""), form.get("feedback", "")))
            print("feedback from %s: %s" % FEEDBACK[-1], flush=True)
            self.answer(b"1")
        elif path == "/stock_updown.php":
            vote(form.get("wid", ""), form.get("voted", ""), form.get("updown", ""))
            self.answer(b"1")
        elif path == "/getweibo.php":
            self.answer(weibo(form.get("wids", ""), form.get("updowns", "")).encode())
        else:
            self.answer(b"", status=404)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    print("stock_server listening on 127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
