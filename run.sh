#!/bin/sh
# ./run.sh        installs what is missing, then builds the app and runs every test.
# ./run.sh start  starts the backend stand-in, launches the app under Robolectric, then stops the backend.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
if [ "$1" = start ]; then
  python3 stubs/backend.py & backend=$!
  trap 'kill $backend' EXIT
  mvn -B -ntp -q clean test -Dtest=StartApp | grep -ao '\[screen\].*'
  echo "screenshot: target/main-screen.png"
else
  mvn -B -ntp clean test
fi
