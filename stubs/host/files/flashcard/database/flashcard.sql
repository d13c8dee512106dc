CREATE TABLE groups (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE sub_topic (id INTEGER PRIMARY KEY, name TEXT, image TEXT, group_id INTEGER);
CREATE TABLE vocabulary (id INTEGER PRIMARY KEY, word TEXT, sub_topic_id INTEGER, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, pronunciation TEXT, image TEXT, sound TEXT, "desc" TEXT, usage TEXT, c18, correct INTEGER, c20, favorite INTEGER);
INSERT INTO groups VALUES (1, 'Animals'), (2, 'Fruits'), (3, 'Colours'), (4, 'Empty');
INSERT INTO sub_topic VALUES (1, 'Farm', 'farm.jpg', 1), (2, 'Garden', 'garden.jpg', 2), (3, 'Rainbow', 'rainbow.jpg', 3), (4, 'Wild', 'wild.jpg', 1);
INSERT INTO vocabulary (id, word, sub_topic_id, pronunciation, image, sound, "desc", usage, correct, favorite) VALUES
 (1, 'Cow', 1, '/kaʊ/', 'cow.jpg', 'cow.mp3', 'A farm animal', 'The cow gives milk.', 0, 1),
 (2, 'Pig', 1, '/pɪɡ/', 'pig.jpg', 'pig.mp3', 'A farm animal', 'The pig is pink.', 2, 0),
 (3, 'Apple', 2, '/ˈæp.əl/', 'apple.jpg', 'apple.mp3', 'A fruit', 'An apple a day.', 0, 0),
 (4, 'Pear', 2, '/peər/', 'pear.jpg', 'pear.mp3', 'A fruit', 'The pear is ripe.', 1, 0),
 (5, 'Red', 3, '/red/', 'red.jpg', 'red.mp3', 'A colour', 'Roses are red.', 0, 1),
 (6, 'Lion', 4, '/ˈlaɪ.ən/', 'lion.jpg', 'lion.mp3', 'A wild animal', 'The lion roars.', 0, 0);
