// Stand-in for the chat server's socket.io endpoint: netty-socketio (Engine.IO 3, which the app's socket.io-client 0.8 speaks)
// on the port of api._api_domain, where the app's SocketIO connects; every other request on that port (the REST under /api/v1/)
// goes to Backend.answer. Handshake query token=<access token>. Client events: send_message (JSON text
// {receiver_id, message, attachments}), seen_message (message id), delete_message (message id); server events in Backend.
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

class ChatSocket {
    static final Gson JSON = new GsonBuilder().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final SocketIOServer io;
    final int port;

    static ChatSocket start(Backend b) throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
        ChatSocket c = new ChatSocket(b, port);
        c.io.start();
        return c;
    }

    @SuppressWarnings("unchecked")
    private ChatSocket(Backend b, int port) {
        this.port = port;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.setMaxHttpContentLength(200 << 20);
        c.setAuthorizationListener(d -> user(b, d) != null);
        io = new SocketIOServer(c);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline p) {
                super.addSocketioHandlers(p);
                p.addAfter(HTTP_ENCODER, "rest", new Rest(b, c.getContext()));
            }
        });
        io.addConnectListener(client -> client.joinRoom(room(user(b, client.getHandshakeData()))));
        io.addEventListener("send_message", String.class, (client, data, ack) -> {
            Map<String, Object> o = JSON.fromJson(data, Map.class);
            b.send(user(b, client.getHandshakeData()), ((Number) o.get("receiver_id")).intValue(), String.valueOf(o.getOrDefault("message", "")),
                    (List<Map<String, Object>>) o.get("attachments"));
        });
        io.addEventListener("seen_message", Integer.class, (client, id, ack) -> b.seen(user(b, client.getHandshakeData()), id));
        io.addEventListener("delete_message", Integer.class, (client, id, ack) -> b.delete(user(b, client.getHandshakeData()), id));
    }

    private static Integer user(Backend b, HandshakeData d) {
        synchronized (b) { return b.tokens.get(d.getSingleUrlParam("token")); }
    }

    private static String room(int userId) { return "user" + userId; }

    void emit(String event, Object data, int... userIds) {
        String json = JSON.toJson(data);
        for (int id : IntStream.of(userIds).distinct().toArray()) io.getRoomOperations(room(id)).sendEvent(event, json);
    }

    boolean online(int userId) { return !io.getRoomOperations(room(userId)).getClients().isEmpty(); }

    /** Answers an HTTP request outside the socket.io path from Backend. */
    private static class Rest extends ChannelInboundHandlerAdapter {
        final Backend b;
        final String context;

        Rest(Backend b, String context) { this.b = b; this.context = context; }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith(context)) { ctx.fireChannelRead(msg); return; }
            FullHttpRequest q = (FullHttpRequest) msg;
            Map<String, String> h = new LinkedHashMap<>();
            q.headers().forEach(e -> h.putIfAbsent(e.getKey().toLowerCase(), e.getValue()));
            String uri = new String(q.uri().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Object[] out = b.answer(Backend.parse(q.method().name(), URI.create(uri), h, ByteBufUtil.getBytes(q.content())));
            boolean keep = HttpUtil.isKeepAlive(q);
            q.release();
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf((Integer) out[0]),
                    Unpooled.wrappedBuffer(((String) out[2]).getBytes(StandardCharsets.UTF_8)));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, out[1]);
            HttpUtil.setContentLength(res, res.content().readableBytes());
            HttpUtil.setKeepAlive(res, keep);
            ChannelFuture f = ctx.writeAndFlush(res);
            if (!keep) f.addListener(ChannelFutureListener.CLOSE);
        }
    }
}
