#!/usr/bin/env python3
"""Stand-in for the app's server (the real one can't be had): a small HTTP server on this
machine that answers util.codec.ApiClient. It keeps the activation codes it issued, the
devices activated with them, the FIDO UAF challenges it handed out and the request it holds
for each device. Nothing is canned: a code works once, a FIDO answer is accepted only for a
challenge this server issued and not yet used (it checks no signatures: no key store here).

    python3 stubs/server/server.py [--port 8080] [--version 1.0] --code ABC123 [--code ...]

The app finds it through its setting res/values/auth.xml (activation_servers), which points
server key "00" at http://localhost:8080/; a code 00ABC123 (a scanned QR's text, or the last
path segment of a link handed to AuthActivity) selects it.

GET api/mobile-app-version answers {"version": ...}, the version the server was started with
(VersionChecker asks for an update when it is newer than the app's). The app's operations
(POST, JSON): activation, deactivation, registration:start (holds a UAF
registration request for the device), authentication:start, registration:finish,
authentication:finish, request:fetch, request:answer. Operator endpoints: POST /admin/code
{"code": ...} issues a code, POST /admin/register {"deviceId": ..., "site": ...} holds a UAF
registration request for a device, POST /admin/transaction {"deviceId": ..., "link": ...}
holds a transaction link.
"""
import argparse
import base64
import json
import os
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

APP_ID = "android:apk-key-hash:stand-in"
lock = threading.Lock()
codes = set()          # activation codes not used yet (without the two-character server key)
devices = {}           # deviceId -> {"pushNotificationToken": ..., "deviceInformation": ...}
challenges = {}        # challenge -> (deviceId, op)
held = {}              # deviceId -> {"site": ..., "request": ...}
app_version = "1.0"    # the current app version that the version check reports


def new_challenge(device_id, op):
    challenge = base64.urlsafe_b64encode(os.urandom(32)).rstrip(b"=").decode()
    challenges[challenge] = (device_id, op)
    return challenge


def uaf_request(device_id, op):
    header = {"upv": {"major": 1, "minor": 0}, "op": op, "appID": APP_ID,
              "serverData": base64.urlsafe_b64encode(device_id.encode()).rstrip(b"=").decode()}
    request = {"header": header, "challenge": new_challenge(device_id, op),
               "policy": {"accepted": [[{"userVerification": 4}]]}}
    if op == "Reg":
        request["username"] = device_id
    return json.dumps([request])


def answered_challenge(body, op):
    """The issued challenge that a UAF response answers (fcParams), used up; else None."""
    try:
        message = json.loads(body)[0]
        fc = message["fcParams"]
        fc_params = json.loads(base64.urlsafe_b64decode(fc + "=" * (-len(fc) % 4)))
        challenge = fc_params["challenge"]
    except (ValueError, KeyError, IndexError, TypeError):
        return None
    issued = challenges.get(challenge)
    if issued is None or issued[1] != op or message.get("header", {}).get("op") != op:
        return None
    del challenges[challenge]
    return challenge


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = body.encode() if isinstance(body, str) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json" if status == 200 else "text/plain")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path.split("?", 1)[0].rstrip("/").endswith("/api/mobile-app-version"):
            self.answer(200, {"version": app_version})
        else:
            self.answer(404, "unknown operation")

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode()
        operation = self.path.rstrip("/").rsplit("/", 1)[-1]
        admin = self.path.rstrip("/").rsplit("/", 2)[-2:-1] == ["admin"]
        with lock:
            try:
                status, body = self.handle_operation(operation, raw, admin)
            except (ValueError, KeyError, TypeError) as e:
                status, body = 400, "bad request: %s" % e
        self.answer(status, body)

    def handle_operation(self, operation, raw, admin):
        if admin:
            data = json.loads(raw or "{}")
            if operation == "code":
                codes.add(data["code"])
                return 200, {}
            if data.get("deviceId") not in devices:
                return 404, "unknown device"
            if operation == "register":
                held[data["deviceId"]] = {"site": data.get("site", ""),
                                          "request": uaf_request(data["deviceId"], "Reg")}
                return 200, {}
            if operation == "transaction":
                held[data["deviceId"]] = {"site": data.get("site", ""), "request": data["link"]}
                return 200, {}
            return 404, "unknown operation"
        if operation == "activation":
            data = json.loads(raw)
            code = data.get("activationCode")
            if code not in codes:
                return 404, "unknown activation code"
            codes.discard(code)
            device_id = str(uuid.uuid4())
            devices[device_id] = {"pushNotificationToken": data.get("pushNotificationToken"),
                                  "deviceInformation": data.get("deviceInformation")}
            return 200, {"deviceId": device_id}
        if operation in ("authentication:finish", "registration:finish"):
            op = "Auth" if operation.startswith("authentication") else "Reg"
            if answered_challenge(raw, op) is None:
                return 403, "response does not answer a challenge of this server"
            return 200, {"ok": True}
        data = json.loads(raw or "{}")
        device_id = data.get("deviceId")
        if device_id not in devices:
            return 404, "unknown device"
        if operation == "deactivation":
            del devices[device_id]
            held.pop(device_id, None)
            return 200, {}
        if operation == "registration:start":
            held[device_id] = {"site": "", "request": uaf_request(device_id, "Reg")}
            return 200, {}
        if operation == "authentication:start":
            return 200, uaf_request(device_id, "Auth")
        if operation == "request:fetch":
            if device_id not in held:
                return 404, "no request held"
            return 200, held[device_id]
        if operation == "request:answer":
            if held.pop(device_id, None) is None:
                return 404, "no request held"
            return 200, {}
        return 404, "unknown operation"


def main():
    global app_version
    parser = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--version", default=app_version,
                        help="current app version that the version check reports")
    parser.add_argument("--code", action="append", default=[],
                        help="activation code to issue (without the two-character server key)")
    args = parser.parse_args()
    app_version = args.version
    codes.update(args.code)
    ThreadingHTTPServer(("localhost", args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
