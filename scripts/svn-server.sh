#!/usr/bin/env bash
# Local Subversion server for the demos Demo2 and SvnText (not part of the library or its tests):
# Debian's apache2 with mod_dav_svn and mod_ssl on https://127.0.0.1:443/svn, a self-signed
# certificate, basic auth for the accounts written in the demos, repository TEXT holding login.css.
# "start" also makes the folder the demos run from, target/demo: the hosts file that the demo's JVM
# gets through -Djdk.net.hosts.file, and Demo2's working copy under its Windows path, which on
# Linux is one file name. "stop" stops the server.
# Usage: scripts/svn-server.sh start|stop
set -euo pipefail
cd "$(dirname "$0")/.."
SRV=/var/lib/svn-demo
DEMO=target/demo
PASSWORD='<svn-password>'
WC='E:\pdm\workCopy\userGroup\1905221635649883314\TEXT'

if [ "${1:-}" = stop ]; then
	apache2 -f "$SRV/httpd.conf" -k stop
	exit 0
fi
[ "${1:-}" = start ] || { echo "usage: $0 start|stop" >&2; exit 2; }

if [ ! -f /usr/lib/apache2/modules/mod_dav_svn.so ] || ! command -v svnadmin >/dev/null; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q apache2 libapache2-mod-svn subversion openssl
fi

mkdir -p "$SRV/repos"
if [ ! -d "$SRV/repos/TEXT" ]; then
	svnadmin create "$SRV/repos/TEXT"
	echo 'body { margin: 0; font-family: sans-serif; }' > "$SRV/login.css"
	svn import -q "$SRV/login.css" "file://$SRV/repos/TEXT/login.css" -m "login.css" --username root
	openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=svn-host.example \
		-keyout "$SRV/key.pem" -out "$SRV/cert.pem" 2>/dev/null
	htpasswd -cbB "$SRV/passwd" root "$PASSWORD"
	htpasswd -bB "$SRV/passwd" 1905221635649883314 "$PASSWORD"
	chown -R www-data:www-data "$SRV/repos"
fi

M=/usr/lib/apache2/modules
cat > "$SRV/httpd.conf" <<CONF
ServerRoot /etc/apache2
ServerName svn-host.example
Listen 127.0.0.1:443
PidFile $SRV/httpd.pid
ErrorLog $SRV/error.log
User www-data
Group www-data
LoadModule mpm_event_module $M/mod_mpm_event.so
LoadModule authn_core_module $M/mod_authn_core.so
LoadModule authn_file_module $M/mod_authn_file.so
LoadModule authz_core_module $M/mod_authz_core.so
LoadModule authz_user_module $M/mod_authz_user.so
LoadModule auth_basic_module $M/mod_auth_basic.so
LoadModule socache_shmcb_module $M/mod_socache_shmcb.so
LoadModule ssl_module $M/mod_ssl.so
LoadModule dav_module $M/mod_dav.so
LoadModule dav_svn_module $M/mod_dav_svn.so
SSLEngine on
SSLCertificateFile $SRV/cert.pem
SSLCertificateKeyFile $SRV/key.pem
<Location /svn>
	DAV svn
	SVNParentPath $SRV/repos
	AuthType Basic
	AuthName "Subversion"
	AuthUserFile $SRV/passwd
	Require valid-user
</Location>
CONF
apache2 -f "$SRV/httpd.conf" -k start

mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
mkdir -p "$DEMO"
echo '127.0.0.1 svn-host.example localhost' > "$DEMO/hosts"
if [ ! -d "$DEMO/$WC" ]; then
	# Demo2 的工作副本由本库自己检出，所用 JVM 也带上 hosts 文件
	WC_PATH="$DEMO/$WC" jshell -q -R-Djdk.net.hosts.file="$DEMO/hosts" --class-path "target/classes:$(cat target/classpath.txt)" <<JSH
System.out.println("checkout r" + new com.valnevex.svnkit.client.SvnClientManage("1905221635649883314", "$PASSWORD", "https://svn-host.example/svn/TEXT").getMethod().checkOutFile("https://svn-host.example/svn/TEXT", System.getenv("WC_PATH"), true));
/exit
JSH
fi
for n in 1 2 3 4; do
	[ -e "$DEMO/$WC/d$n.txt" ] || echo "d$n" > "$DEMO/$WC/d$n.txt"
done
echo "server: https://svn-host.example/svn/TEXT (127.0.0.1:443); demos run in $DEMO"
