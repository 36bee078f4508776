#!/usr/bin/env python3
"""Stand-in for the SMTP servers that GmailSmtpSender reaches (smtp.gmail.com and the others a
parent can enter): Debian's aiosmtpd on 127.0.0.1 with TLS (SMTPS, or STARTTLS with --starttls) and
AUTH LOGIN/PLAIN, keeping every message it receives as a file in the mailbox folder.

    /usr/bin/python3 stubs/smtp/smtp_server.py --mailbox DIR [--port N] [--starttls]
        [--user LOGIN --password PASSWORD] [--cert-dir DIR]

The certificate (cert.pem, for localhost and 127.0.0.1) is made with openssl in --cert-dir (default:
the mailbox folder) unless it is there. Once listening it prints one line
"READY <port> <path of cert.pem>" and serves until stdin closes or it is killed. Each message is
stored as NNNN.eml (the data as sent, after X-Mail-From, X-Rcpt-To and X-Auth-Login lines) and
listed in index.jsonl. Without --user any login with a non-empty password is accepted.
"""
import argparse
import json
import os
import socket
import ssl
import subprocess
import sys
import threading
import warnings

from aiosmtpd.controller import Controller
from aiosmtpd.smtp import SMTP, AuthResult, LoginPassword


def make_certificate(cert_dir):
    cert = os.path.join(cert_dir, "cert.pem")
    key = os.path.join(cert_dir, "key.pem")
    if not (os.path.exists(cert) and os.path.exists(key)):
        subprocess.run(
            ["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", key, "-out", cert,
             "-days", "3650", "-subj", "/CN=localhost",
             "-addext", "subjectAltName=DNS:localhost,IP:127.0.0.1"],
            check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return cert, key


def free_port():
    with socket.socket() as s:
        s.bind(("127.0.0.1", 0))
        return s.getsockname()[1]


class Authenticator:
    def __init__(self, user, password):
        self.user = user
        self.password = password

    def __call__(self, server, session, envelope, mechanism, auth_data):
        if not isinstance(auth_data, LoginPassword):
            return AuthResult(success=False, handled=False)
        login = auth_data.login.decode("utf-8", "replace")
        password = auth_data.password.decode("utf-8", "replace")
        if self.user is not None:
            ok = login == self.user and password == self.password
        else:
            ok = bool(login) and bool(password)
        return AuthResult(success=ok, handled=False, auth_data=login if ok else None)


class MailboxHandler:
    def __init__(self, mailbox):
        self.mailbox = mailbox
        self.lock = threading.Lock()
        self.count = len([n for n in os.listdir(mailbox) if n.endswith(".eml")])

    async def handle_DATA(self, server, session, envelope):
        with self.lock:
            self.count += 1
            name = "%04d.eml" % self.count
            login = session.auth_data if isinstance(session.auth_data, str) else ""
            head = "X-Mail-From: %s\r\nX-Rcpt-To: %s\r\nX-Auth-Login: %s\r\n" % (
                envelope.mail_from, ", ".join(envelope.rcpt_tos), login)
            with open(os.path.join(self.mailbox, name), "wb") as f:
                f.write(head.encode("utf-8"))
                f.write(envelope.original_content or envelope.content)
            with open(os.path.join(self.mailbox, "index.jsonl"), "a", encoding="utf-8") as f:
                f.write(json.dumps({"file": name, "mail_from": envelope.mail_from,
                                    "rcpt_tos": envelope.rcpt_tos, "login": login}) + "\n")
        return "250 Message accepted for delivery"


class StandInController(Controller):
    def __init__(self, handler, port, starttls, tls_context, authenticator):
        self.starttls = starttls
        self.tls_context = tls_context
        self.authenticator = authenticator
        super().__init__(handler, hostname="127.0.0.1", port=port,
                         ssl_context=None if starttls else tls_context)

    def factory(self):
        return SMTP(self.handler, hostname="localhost",
                    tls_context=self.tls_context if self.starttls else None,
                    require_starttls=self.starttls,
                    authenticator=self.authenticator, auth_required=True,
                    # With SMTPS the whole connection is TLS already
                    auth_require_tls=self.starttls)


def main():
    warnings.filterwarnings("ignore", message="Requiring AUTH while not requiring TLS")
    parser = argparse.ArgumentParser()
    parser.add_argument("--mailbox", required=True)
    parser.add_argument("--port", type=int, default=0)
    parser.add_argument("--starttls", action="store_true")
    parser.add_argument("--user")
    parser.add_argument("--password")
    parser.add_argument("--cert-dir")
    args = parser.parse_args()

    os.makedirs(args.mailbox, exist_ok=True)
    cert_dir = args.cert_dir or args.mailbox
    os.makedirs(cert_dir, exist_ok=True)
    cert, key = make_certificate(cert_dir)
    tls_context = ssl.create_default_context(ssl.Purpose.CLIENT_AUTH)
    tls_context.load_cert_chain(cert, key)

    port = args.port or free_port()
    controller = StandInController(MailboxHandler(args.mailbox), port, args.starttls, tls_context,
                                   Authenticator(args.user, args.password))
    controller.start()
    print("READY %d %s" % (port, cert), flush=True)
    try:
        sys.stdin.read()
    except KeyboardInterrupt:
        pass
    finally:
        controller.stop()


if __name__ == "__main__":
    main()
