#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine that
answers the app's ApiService calls. GET /ip gives the caller's own address, GET /user the VPN account
(data/user.json), GET /servers/NAME that server's config (data/servers.json). POST /feedback keeps what
it is sent; GET /feedback lists it. Usage: backend.py [PORT], 18080 by default, as api_base_url says."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
feedback = []


def load(name):
    with open(os.path.join(DATA, name)) as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, status=200):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        server = load("servers.json").get(unquote(self.path[len("/servers/"):]))
        if self.path == "/ip":
            self.answer({"ip": self.client_address[0]})
        elif self.path == "/user":
            self.answer(load("user.json"))
        elif self.path == "/feedback":
            self.answer(feedback)
        elif self.path.startswith("/servers/") and server:
            self.answer(server)
        else:
            self.answer({"error": "not found"}, 404)

    def do_POST(self):
        if self.path != "/feedback":
            return self.answer({"error": "not found"}, 404)
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        feedback.append(body)
        print("feedback:", json.dumps(body), flush=True)
        self.answer(body)


ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 18080), Handler).serve_forever()
